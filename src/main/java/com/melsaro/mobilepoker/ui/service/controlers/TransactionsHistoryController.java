/*
 * Forwards the history list from a transaction-history event unchanged through dispatchData. It
 * keeps no state and has no PokerData.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.ui.cashier.TransactionsHistoryData;

import java.util.ArrayList;

/**
 * Passes the member's transaction history to the cashier.
 */
public class TransactionsHistoryController extends DefaultController<TransactionsHistoryCallback> {

    @Override
    protected void handleTransactionHistory(ArrayList<TransactionsHistoryData> data) {
        dispatchData(callback -> callback.onTransactionsHistory(data));
    }
}
