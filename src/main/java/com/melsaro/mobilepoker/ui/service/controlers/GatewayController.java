/*
 * Forwards the deposit and withdrawal gateway lists to the cashier, each through its own callback
 * method. Each list is passed on exactly as the message payload carried it, with no filtering or
 * lookup in PokerData.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.PaymentGatewayData;
import com.melsaro.mobilepoker.ui.service.data.PokerData;

import java.util.ArrayList;

/**
 * Passes the deposit and withdrawal gateways to the cashier. PokerDataController has already
 * stored them.
 */
public class GatewayController extends DefaultController<GatewayCallback> {

    public GatewayController(PokerData pokerData) {
    }

    @Override
    protected void handleDepositGateways(ArrayList<PaymentGatewayData> data) {
        dispatchData(callback -> callback.onDepositGateways(data));
    }

    @Override
    protected void handleWithdrawGateways(ArrayList<PaymentGatewayData> data) {
        dispatchData(callback -> callback.onWithdrawGateways(data));
    }
}
