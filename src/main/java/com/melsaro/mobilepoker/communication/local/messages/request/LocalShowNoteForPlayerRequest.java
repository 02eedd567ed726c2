package com.melsaro.mobilepoker.communication.local.messages.request;

import com.melsaro.mobilepoker.communication.local.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalShowNoteForPlayerData;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;

public class LocalShowNoteForPlayerRequest extends LocalMessageRequest {

    private LocalShowNoteForPlayerRequest(ResponseType type, String note, int noteColorId, int playerId) {
        super(type, new LocalShowNoteForPlayerData(note, noteColorId, playerId));
    }

    /**
     * The order is note, noteColorId, playerId, unlike the mute requests, which take tableId first.
     * Both ids are ints, so a swap compiles.
     */
    public static LocalMessageRequest create(String note, int noteColorId, int playerId) {
        return new LocalShowNoteForPlayerRequest(ResponseType.LOCAL_SHOW_NOTE_FOR_PLAYER_MESSAGE, note, noteColorId, playerId);
    }
}
