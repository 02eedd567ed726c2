package com.melsaro.mobilepoker.ui.table.controllers;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.melsaro.mobilepoker.communication.local.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalOpenBuyChipsDialogData;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;
import com.melsaro.mobilepoker.communication.server.messages.data.RingSummariesData;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CurrencyBalanceData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.table.data.TableData;
import com.melsaro.mobilepoker.ui.table.dialogs.BuyChipsDialog;
import com.melsaro.mobilepoker.ui.table.dialogs.TournamentRebuyDialog;

/**
 * The buy-chips button of a ring table. A tap asks the service to open the buy-chips dialog for
 * the table. The buy-in after taking a seat and more chips later use BuyChipsDialog; the project
 * has no tournament rebuy or add-on dialog, so those methods do nothing. Subclasses give the button
 * id of their layout.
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
                && myData.getMoney() < maxBuyIn((RingSummariesData) tableData.getTableSummariesData());
        buyChipsButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setButtonListener(StockActivity stockActivity, int tableId) {
        buyChipsButton.setOnClickListener(v -> stockActivity.sendLocalMessage(
                new LocalMessageRequest(ResponseType.LOCAL_OPEN_BUY_CHIPS_DIALOG_MESSAGE, new LocalOpenBuyChipsDialogData(tableId))));
    }

    /**
     * The buy-in of a ring table seat; a tournament rebuy has no dialog here.
     */
    public void showDialog(StockActivity stockActivity, FragmentManager fragmentManager, TableData tableData,
                           CurrencyBalanceData currencyBalanceData, boolean isReBuyAllowed, int reBuyDurationSeconds, boolean isRebuy) {
        if (!isRebuy) {
            onUserClickedBuyChips(stockActivity, fragmentManager, tableData, currencyBalanceData);
        }
    }

    /**
     * Offers the chips the seat may still take: from the table's least buy-in, less the stack, up
     * to its most, less the stack.
     */
    public void onUserClickedBuyChips(StockActivity stockActivity, FragmentManager fragmentManager, TableData tableData,
                                      CurrencyBalanceData currencyBalanceData) {
        if (!(tableData.getTableSummariesData() instanceof RingSummariesData) || tableData.getMyData() == null) {
            return;
        }
        RingSummariesData summaries = (RingSummariesData) tableData.getTableSummariesData();
        long money = tableData.getMyData().getMoney();
        BuyChipsDialog.show(fragmentManager, tableData.getTableInformation().getId(),
                Math.max(summaries.getTakeSeatMin() * summaries.calculateBigBlind() - money, 1), maxBuyIn(summaries) - money,
                currencyBalanceData == null ? 0 : currencyBalanceData.getValue(), tableData.getCurrencyData());
    }

    public void dismiss(FragmentManager fragmentManager) {
        BuyChipsDialog.dismiss(fragmentManager);
    }

    private static long maxBuyIn(RingSummariesData summaries) {
        return summaries.getTakeSeatMax() * summaries.calculateBigBlind();
    }

    public void showTournamentReBuyDialog(FragmentManager fragmentManager, TableData tableData,
                                          CurrencyBalanceData currencyBalanceData, int pauseDuration) {
        TournamentRebuyDialog.show(fragmentManager, tableData.getTableInformation().getId(), false, price(tableData), pauseDuration);
    }

    public void showTournamentAddOnDialog(FragmentManager fragmentManager, TableData tableData) {
        TournamentRebuyDialog.show(fragmentManager, tableData.getTableInformation().getId(), true, price(tableData), 0);
    }

    /** A rebuy or add-on costs the tournament's buy-in. */
    private static String price(TableData tableData) {
        return tableData.getCurrencyData().getUserFriendlyValue(((TournamentSummaries) tableData.getTableSummariesData()).getStake(), true);
    }

    public void gamePause(FragmentManager fragmentManager, long endTimestamp) {
    }
}
