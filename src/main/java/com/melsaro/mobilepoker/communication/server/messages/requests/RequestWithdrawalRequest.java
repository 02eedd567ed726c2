package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

/**
 * Asks for a withdrawal through a payment gateway; the server answers with message 1260.
 */
public class RequestWithdrawalRequest extends MessageRequest {

    @JsonProperty("IdGateway")
    private final int gatewayId;

    @JsonProperty("Amount")
    private final long amount;

    @JsonProperty("IdCurrency")
    private final int currencyId;

    private RequestWithdrawalRequest(int gatewayId, long amount, int currencyId) {
        super(RequestType.REQUEST_WITHDRAWAL.getValue());
        this.gatewayId = gatewayId;
        this.amount = amount;
        this.currencyId = currencyId;
    }

    public static MessageRequest create(int gatewayId, long amount, int currencyId) {
        return new RequestWithdrawalRequest(gatewayId, amount, currencyId);
    }
}
