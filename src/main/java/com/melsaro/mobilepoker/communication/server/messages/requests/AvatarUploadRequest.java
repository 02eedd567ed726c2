package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

/**
 * Sets the member's avatar: a preset by its file name, or an uploaded picture as Base64. Only the
 * key of the kind sent goes on the wire.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class AvatarUploadRequest extends MessageRequest {

    @JsonProperty("Avatar")
    private final String presetFilename;

    @JsonProperty("Image")
    private final String imageBase64;

    private AvatarUploadRequest(String presetFilename, String imageBase64) {
        super(RequestType.AVATAR_UPLOAD.getValue());
        this.presetFilename = presetFilename;
        this.imageBase64 = imageBase64;
    }

    public static MessageRequest preset(String presetFilename) {
        return new AvatarUploadRequest(presetFilename, null);
    }

    public static MessageRequest upload(String imageBase64) {
        return new AvatarUploadRequest(null, imageBase64);
    }
}
