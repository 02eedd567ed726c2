/*
 * Holds a server reply whose "Data" object nests two separately parsed parts. Deposit gateways
 * come from "DepositResponse" and withdraw gateways from "WithdrawResponse". Callers first call
 * getGatewaysInfoData, then pick the part they need.
 */
package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.data.DepositPaymentGatewayData;
import com.melsaro.mobilepoker.communication.server.messages.data.WithdrawPaymentGatewayData;

import java.io.Serializable;

/**
 * The deposit and withdraw gateways in one response; each part carries its own "Type".
 */
public class GatewaysInfoResponse extends MessageResponse {

    @JsonProperty("Data")
    private GatewaysInfoData data;

    public GatewaysInfoData getGatewaysInfoData() {
        return data;
    }

    /**
     * The "Data" object of the response.
     */
    public static class GatewaysInfoData implements Serializable {

        /**
         * Parsed independently of the withdraw part, so either one can be null while the other is
         * filled; check each part before use.
         */
        @JsonProperty("DepositResponse")
        private DepositPaymentGatewayData depositResponse;

        @JsonProperty("WithdrawResponse")
        private WithdrawPaymentGatewayData withdrawResponse;

        /**
         * Returns the parsed deposit part as is, with no copy or default.
         */
        public DepositPaymentGatewayData getDepositResponse() {
            return depositResponse;
        }

        public WithdrawPaymentGatewayData getWithdrawResponse() {
            return withdrawResponse;
        }
    }
}
