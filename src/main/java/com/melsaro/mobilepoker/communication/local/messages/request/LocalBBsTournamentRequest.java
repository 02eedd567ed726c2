/*
 * Builds a local message request tagged LOCAL_BBS_TOURNAMENT_STATUS that carries no payload; it is
 * the tournament counterpart of the ring status request.
 */
package com.melsaro.mobilepoker.communication.local.messages.request;

import com.melsaro.mobilepoker.communication.local.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;
import com.melsaro.mobilepoker.model.BaseObject;

public class LocalBBsTournamentRequest extends LocalMessageRequest {

    public LocalBBsTournamentRequest(ResponseType type, BaseObject data) {
        super(type, data);
    }

    /**
     * The data is null, so only the type distinguishes this request from other payload-free local
     * requests.
     */
    public static LocalMessageRequest create() {
        return new LocalBBsTournamentRequest(ResponseType.LOCAL_BBS_TOURNAMENT_STATUS, null);
    }
}
