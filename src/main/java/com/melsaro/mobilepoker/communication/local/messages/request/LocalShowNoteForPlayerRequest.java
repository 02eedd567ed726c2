package com.melsaro.mobilepoker.communication.local.messages.request;

import com.melsaro.mobilepoker.communication.local.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalShowNoteForPlayerData;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;

public class LocalShowNoteForPlayerRequest extends LocalMessageRequest {

    private LocalShowNoteForPlayerRequest(ResponseType type, String note, int playerId, int tableId) {
        super(type, new LocalShowNoteForPlayerData(note, playerId, tableId));
    }

    /**
     * The order is note, playerId, tableId, unlike the mute requests, which take tableId first.
     * Both ids are ints, so a swap compiles.
     */
    public static LocalMessageRequest create(String note, int playerId, int tableId) {
        return new LocalShowNoteForPlayerRequest(ResponseType.LOCAL_SHOW_NOTE_FOR_PLAYER_MESSAGE, note, playerId, tableId);
    }
}
