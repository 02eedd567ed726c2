package com.melsaro.mobilepoker.ui.table.controllers;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.melsaro.mobilepoker.communication.local.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalOpenBuyChipsDialogData;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;
import com.melsaro.mobilepoker.communication.server.messages.data.RingSummariesData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CurrencyBalanceData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.table.data.TableData;

/**
 * The buy-chips button of a ring table. A tap asks the service to open the buy-chips dialog for
 * the table. The project has no buy-in, rebuy or add-on dialog and no buy-chips request yet, so
 * the dialog methods do nothing until those exist. Subclasses give the button id of their layout.
 */
public abstract class BuyChipsViewController {

    protected View buyChipsButton;

    /**
     * No-op variant used before the controllers are created.
     */
    public static class Null extends BuyChipsViewController {

        @Override
        protected int getButtonId() {
            return View.NO_ID;
        }

        @Override
        public void init(StockActivity stockActivity) {
        }

        @Override
        public void setButtonVisibility(StockActivity stockActivity, TableData tableData) {
        }

        @Override
        public void setButtonListener(StockActivity stockActivity, int tableId) {
        }
    }

    protected abstract int getButtonId();

    public void init(StockActivity stockActivity) {
        buyChipsButton = stockActivity.findViewById(getButtonId());
        buyChipsButton.setVisibility(View.GONE);
    }

    /**
     * Shown only to a seated player of a ring table (not a tournament or a replay) whose stack is
     * below the table's maximum buy-in.
     */
    public void setButtonVisibility(StockActivity stockActivity, TableData tableData) {
        PlayerData myData = tableData.getMyData();
        boolean visible = myData != null
                && !tableData.isTournament()
                && !tableData.isHandReplay()
                && tableData.getTableSummariesData() instanceof RingSummariesData
                && myData.getMoney() < ((RingSummariesData) tableData.getTableSummariesData()).getTakeSeatMax();
        buyChipsButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setButtonListener(StockActivity stockActivity, int tableId) {
        buyChipsButton.setOnClickListener(v -> stockActivity.sendLocalMessage(
                new LocalMessageRequest(ResponseType.LOCAL_OPEN_BUY_CHIPS_DIALOG_MESSAGE, new LocalOpenBuyChipsDialogData(tableId))));
    }

    public void showDialog(StockActivity stockActivity, FragmentManager fragmentManager, TableData tableData,
                           CurrencyBalanceData currencyBalanceData, boolean isReBuyAllowed, int reBuyDurationSeconds, boolean isRebuy) {
    }

    public void onUserClickedBuyChips(StockActivity stockActivity, FragmentManager fragmentManager, TableData tableData,
                                      CurrencyBalanceData currencyBalanceData) {
    }

    public void dismiss(FragmentManager fragmentManager) {
    }

    public void showTournamentReBuyDialog(FragmentManager fragmentManager, TableData tableData,
                                          CurrencyBalanceData currencyBalanceData, int pauseDuration) {
    }

    public void showTournamentAddOnDialog(FragmentManager fragmentManager, TableData tableData) {
    }

    public void gamePause(FragmentManager fragmentManager, long timeToUnpause) {
    }
}
