/*
 * Creates a LOCAL_MUTE_PLAYER_EMOTICONS request for one player at one table. The payload class is
 * shared with the unmute request, so only the response type separates mute from unmute.
 */
package com.melsaro.mobilepoker.communication.local.messages.request;

import com.melsaro.mobilepoker.communication.local.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalMuteUnmutePlayerEmoticonsData;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;
import com.melsaro.mobilepoker.model.BaseObject;

public class LocalMutePlayerEmoticonsRequest extends LocalMessageRequest {

    private LocalMutePlayerEmoticonsRequest(ResponseType type, BaseObject data) {
        super(type, data);
    }

    /**
     * tableId comes first and playerId second; both are ints, so a swap compiles silently.
     */
    public static LocalMutePlayerEmoticonsRequest create(int tableId, int playerId) {
        return new LocalMutePlayerEmoticonsRequest(ResponseType.LOCAL_MUTE_PLAYER_EMOTICONS,
                new LocalMuteUnmutePlayerEmoticonsData(tableId, playerId));
    }
}
