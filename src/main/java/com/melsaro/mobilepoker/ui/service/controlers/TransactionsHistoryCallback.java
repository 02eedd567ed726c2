package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.ui.cashier.TransactionsHistoryData;

import java.util.List;

/**
 * The member's transactions for the cashier's history.
 */
public interface TransactionsHistoryCallback extends Callback {

    void onTransactionsHistory(List<TransactionsHistoryData> transactions);
}
