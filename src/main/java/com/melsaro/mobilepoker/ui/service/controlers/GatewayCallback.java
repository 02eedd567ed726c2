package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.PaymentGatewayData;

import java.util.List;

/**
 * The payment gateways the cashier offers for deposits and for withdrawals.
 */
public interface GatewayCallback extends Callback {

    void onDepositGateways(List<PaymentGatewayData> depositGateways);

    void onWithdrawGateways(List<PaymentGatewayData> withdrawGateways);
}
