/*
 * Creates a LOCAL_UNMUTE_PLAYER_EMOTICONS request for one player at one table. It uses the same
 * LocalMuteUnmutePlayerEmoticonsData as the mute request, and the response type is the only
 * difference.
 */
package com.melsaro.mobilepoker.communication.local.messages.request;

import com.melsaro.mobilepoker.communication.local.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalMuteUnmutePlayerEmoticonsData;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;
import com.melsaro.mobilepoker.model.BaseObject;

public class LocalUnmutePlayerEmoticonsRequest extends LocalMessageRequest {

    private LocalUnmutePlayerEmoticonsRequest(ResponseType type, BaseObject data) {
        super(type, data);
    }

    /**
     * tableId first, playerId second; both are ints, so a swap compiles silently, just as in the
     * mute factory.
     */
    public static LocalUnmutePlayerEmoticonsRequest create(int tableId, int playerId) {
        return new LocalUnmutePlayerEmoticonsRequest(ResponseType.LOCAL_UNMUTE_PLAYER_EMOTICONS,
                new LocalMuteUnmutePlayerEmoticonsData(tableId, playerId));
    }

}
