/*
 * Builds the local message that reports whether the local user is in a club, tagging its
 * LocalUserIsInClubData payload with the LOCAL_USER_JOINED_LEFT_CLUB response type.
 */
package com.melsaro.mobilepoker.communication.local.messages.request;

import com.melsaro.mobilepoker.communication.local.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalUserIsInClubData;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;

public class LocalUserIsInClubRequest extends LocalMessageRequest {

    private LocalUserIsInClubRequest(ResponseType responseType, boolean isInClub) {
        super(responseType, new LocalUserIsInClubData(isInClub));
    }

    /**
     * The constructor is private, so callers always go through this factory, which fixes the
     * response type for both joining and leaving.
     */
    public static LocalMessageRequest create(boolean isInClub) {
        return new LocalUserIsInClubRequest(ResponseType.LOCAL_USER_JOINED_LEFT_CLUB, isInClub);
    }
}
