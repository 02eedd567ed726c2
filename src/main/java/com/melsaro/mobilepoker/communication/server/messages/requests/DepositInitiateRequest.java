package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

/**
 * Starts a deposit through a payment gateway; the server answers with message 321, which carries
 * the gateway's payment page.
 */
public class DepositInitiateRequest extends MessageRequest {

    @JsonProperty("IdGateway")
    private final int gatewayId;

    @JsonProperty("Amount")
    private final long amount;

    @JsonProperty("IdCurrency")
    private final int currencyId;

    private DepositInitiateRequest(int gatewayId, long amount, int currencyId) {
        super(RequestType.DEPOSIT_INITIATE.getValue());
        this.gatewayId = gatewayId;
        this.amount = amount;
        this.currencyId = currencyId;
    }

    public static MessageRequest create(int gatewayId, long amount, int currencyId) {
        return new DepositInitiateRequest(gatewayId, amount, currencyId);
    }
}
