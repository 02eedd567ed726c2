package com.melsaro.mobilepoker.ui.cashier;

import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CurrencyBalanceData;
import com.melsaro.mobilepoker.theme.ThemeType;
import com.melsaro.mobilepoker.ui.service.controlers.CashierCallback;
import com.melsaro.mobilepoker.ui.service.controlers.TransactionsHistoryCallback;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The cashier: the member's balances, kept current, and the size of the transaction history the
 * server sent.
 */
public class CashierActivity extends StockActivity implements CashierCallback, TransactionsHistoryCallback {

    @Override
    protected int getLayout(ScreenOrientation screenOrientation) {
        return R.layout.cashier_activity;
    }

    @Override
    protected ThemeType getThemeType() {
        return ThemeType.THEME_WITH_ACTION_BAR;
    }

    @Override
    protected String getPokerTitle() {
        return getResources().getString(R.string.cashier_title);
    }

    @Override
    protected void onGameServiceConnected(PokerData pokerData) {
        super.onGameServiceConnected(pokerData);
        updateCashier(pokerData.getCurrencyBalanceList(), pokerData.getDefaultCurrency());
    }

    @Override
    public void updateCashier(List<CurrencyBalanceData> balances, CurrencyData defaultCurrency) {
        List<String> rows = new ArrayList<>();
        if (balances != null) {
            for (CurrencyBalanceData balance : balances) {
                rows.add(getResources().getString(R.string.cashier_balance_row,
                        balance.getCurrencyName(), balance.getType(), balance.getUserFriendlyValue()));
            }
        }
        ListView list = findViewById(R.id.cashier_balances);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }

    @Override
    public void onTransactionsHistory(List<TransactionsHistoryData> transactions) {
        TextView history = findViewById(R.id.cashier_history);
        int count = transactions != null ? transactions.size() : 0;
        history.setText(getResources().getQuantityString(R.plurals.cashier_history, count, count));
    }
}
