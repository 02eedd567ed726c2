/*
 * Holds a server reply whose JSON "Data" object Jackson reads into one AvatarUploadData, exposed
 * unchanged by getData.
 */
package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.data.AvatarUploadData;

/**
 * The file name of the avatar the player uploaded.
 */
public class AvatarUploadResponse extends MessageResponse {

    /**
     * Has no initializer, so it stays null when the reply lacks "Data".
     */
    @JsonProperty("Data")
    private AvatarUploadData data;

    public AvatarUploadData getData() {
        return data;
    }
}
