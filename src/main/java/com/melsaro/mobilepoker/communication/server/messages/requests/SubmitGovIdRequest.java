package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

/**
 * Submits the number of the member's government identity document for verification; the server
 * answers with message 1216.
 */
public class SubmitGovIdRequest extends MessageRequest {

    @JsonProperty("DocumentNumber")
    private final String documentNumber;

    private SubmitGovIdRequest(String documentNumber) {
        super(RequestType.SUBMIT_GOV_ID.getValue());
        this.documentNumber = documentNumber;
    }

    public static MessageRequest create(String documentNumber) {
        return new SubmitGovIdRequest(documentNumber);
    }
}
