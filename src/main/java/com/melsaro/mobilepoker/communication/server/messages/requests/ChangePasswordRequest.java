/*
 * Builds the password change message through create, the only way to build one since the
 * constructor is private. It stamps CHANGE_PASSWORD and puts both passwords under "OldPassword"
 * and "NewPassword" exactly as passed, with no hashing, trimming or comparison in this class.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

/**
 * Changes the logged-in member's password; the server answers with message 1104.
 */
public class ChangePasswordRequest extends MessageRequest {

    @JsonProperty("OldPassword")
    private final String oldPassword;

    @JsonProperty("NewPassword")
    private final String newPassword;

    private ChangePasswordRequest(String oldPassword, String newPassword) {
        super(RequestType.CHANGE_PASSWORD.getValue());
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
    }

    public static MessageRequest create(String oldPassword, String newPassword) {
        return new ChangePasswordRequest(oldPassword, newPassword);
    }
}
