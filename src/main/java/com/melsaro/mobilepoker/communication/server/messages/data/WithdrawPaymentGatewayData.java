/*
 * Decodes a response whose "Data" array becomes the withdraw gateway list; Jackson builds it
 * through the no-argument constructor, and a missing key leaves getWithdrawGateways returning
 * null.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;

import java.util.List;

/**
 * The withdraw gateways; a response despite its name.
 */
public class WithdrawPaymentGatewayData extends MessageResponse {

    @JsonProperty("Data")
    private List<PaymentGatewayData> withdrawGateways;

    public WithdrawPaymentGatewayData() {
    }

    public List<PaymentGatewayData> getWithdrawGateways() {
        return withdrawGateways;
    }
}
