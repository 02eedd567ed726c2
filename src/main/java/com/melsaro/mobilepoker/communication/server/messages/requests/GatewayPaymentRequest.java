package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

/**
 * Starts a deposit through a payment gateway, which the server answers with message 321 carrying
 * the gateway's payment page, or asks for a withdrawal through one, answered with message 1260.
 */
public class GatewayPaymentRequest extends MessageRequest {

    @JsonProperty("IdGateway")
    private final int gatewayId;

    @JsonProperty("Amount")
    private final long amount;

    @JsonProperty("IdCurrency")
    private final int currencyId;

    private GatewayPaymentRequest(RequestType type, int gatewayId, long amount, int currencyId) {
        super(type.getValue());
        this.gatewayId = gatewayId;
        this.amount = amount;
        this.currencyId = currencyId;
    }

    public static MessageRequest create(int gatewayId, long amount, int currencyId, boolean deposit) {
        return new GatewayPaymentRequest(deposit ? RequestType.DEPOSIT_INITIATE : RequestType.REQUEST_WITHDRAWAL,
                gatewayId, amount, currencyId);
    }
}
