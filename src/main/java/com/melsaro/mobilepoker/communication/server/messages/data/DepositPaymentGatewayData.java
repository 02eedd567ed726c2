/*
 * The response for "Type" 25: Jackson builds it from the frame and fills the list of deposit
 * gateways from the frame's "Data" array.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;

import java.util.List;

/**
 * The deposit gateways; a response despite its name.
 */
public class DepositPaymentGatewayData extends MessageResponse {

    /**
     * Null when the frame has no Data.
     */
    @JsonProperty("Data")
    private List<PaymentGatewayData> depositGateways;

    public DepositPaymentGatewayData() {
    }

    public List<PaymentGatewayData> getDepositGateways() {
        return depositGateways;
    }
}
