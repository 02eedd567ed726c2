/*
 * Carries the uploaded avatar's file name from the server's upload answer, decoded from
 * AvatarFilename.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.model.BaseObject;

import java.io.Serializable;

/**
 * The file name of an uploaded avatar, relative to ServerConfigData.getServerHttp().
 */
public class AvatarUploadData extends BaseObject implements Serializable {

    /**
     * Null when the answer has no AvatarFilename, and there is no setter to change it afterwards.
     */
    @JsonProperty("AvatarFilename")
    private String avatarFilename;

    public AvatarUploadData() {
    }

    public String getAvatarFilename() {
        return avatarFilename;
    }
}
