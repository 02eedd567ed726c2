/*
 * Fills and drives a popup of tournament details for the current table. `init` inflates the popup
 * and caches the "next hand" text, and it must run first because every other method uses
 * `stockActivity` or `popupWindow`. `setButtonsVisibilityAndListener` decides from the table data
 * whether the subclass shows its buttons and wires the popup's details button. `updateData` and
 * `updateMyData` copy tournament summaries and the player's own data into the popup's views. The
 * break and blind countdowns live in fields shared across calls, so each update replaces the
 * previous pair.
 */
package com.melsaro.mobilepoker.ui.table.controllers;

import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.constraintlayout.widget.Group;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalOpenTableDetailsRequest;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.PrizesData;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentInformationData;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.ui.dialogs.mix_table.MixTableDetailsDialog;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.table.data.TableData;
import com.melsaro.mobilepoker.ui.table.data.TableType;
import com.melsaro.mobilepoker.ui.table.dialogs.spin_and_go.Multiplier;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;
import com.melsaro.mobilepoker.util.AndroidUtil;
import com.melsaro.mobilepoker.util.FormattingUtil;
import com.melsaro.mobilepoker.util.TournamentUtil;

import java.util.List;

public abstract class TableAdditionalInfoViewController {

    /**
     * Sentinel a caller passes as `myPlayerId` when its own id is not known; `getMyPosition` then
     * reports the player as not ranked without scanning the list.
     */
    public final static int MY_ID_UNKNOWN = -1;
    /**
     * Returned by `getMyPosition` when the player has no rank; `updateData` then shows the short
     * not-available string instead of an ordinal.
     */
    private static final int MY_POSITION_NOT_PLAYING = -1;
    /**
     * Both stay null until `init` runs.
     */
    protected StockActivity stockActivity;
    protected PopupWindow popupWindow;

    /**
     * Kept in fields so the next `setTimers` call can cancel them; an uncancelled timer would keep
     * writing into the same text view alongside the new one.
     */
    private CountDownTimer breakTimer;
    private CountDownTimer blindTimer;
    /**
     * Read once in `init` and shown by either timer when its countdown ends.
     */
    private String nextHandString;

    /**
     * The popup sizes itself to its content and is not focusable, so showing it does not take key
     * focus from the activity.
     */
    public void init(StockActivity stockActivity) {
        this.stockActivity = stockActivity;
        LayoutInflater layoutInflater = LayoutInflater.from(stockActivity);
        // Inflating with a null parent ignores the layout root's own size attributes; the
        // `WRAP_CONTENT` arguments set the window size instead.
        popupWindow = new PopupWindow(layoutInflater.inflate(R.layout.tournament_info_pop_up_layout, null), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(false);
        nextHandString = stockActivity.getString(R.string.next_hand);
    }

    /**
     * Tournament tables and Spin & Go tables get buttons; only non-Spin & Go tables also get the
     * details entry, so a variant-100 table calls `showButtons(false)`. Any other table closes the
     * popup and hides the buttons.
     */
    public void setButtonsVisibilityAndListener(TableData tableData) {
        // variant 100 is Spin & Go
        boolean spinAndGo = tableData.getTableSummariesData().getVariant() == 100;
        if (tableData.isTournament() || spinAndGo) {
            showButtons(!spinAndGo);
            TableType tableType = TableType.getByValue(tableData.getTableSummariesData().getType());
            // The table type is resolved from the summaries' raw type value, and the tournament id
            // comes from the table information.
            setButtonListener(tableData.getTableInformation().getIdTournament(), tableData.getTableSummariesData().getId(), tableType);
        } else {
            // Dismissing first keeps a popup opened on a tournament table from staying on screen
            // once the table is no longer one.
            dismissTourneyDialog();
            hideButtons();
        }
    }

    public abstract void hideButtons();

    public abstract void showButtons(boolean showDetails);

    public static class Null extends TableAdditionalInfoViewController {

        @Override
        public void init(StockActivity stockActivity) {
            super.init(stockActivity);
        }

        @Override
        public void setButtonListener(int idTournament, int idTable, TableType tableType) {
            super.setButtonListener(idTournament, idTable, tableType);
        }

        @Override
        public void hideButtons() {

        }

        @Override
        public void setButtonsVisibilityAndListener(TableData tableData) {

        }

        @Override
        public void showButtons(boolean showDetails) {

        }

        @Override
        public void updateData(TournamentSummaries summaries, int myPlayerId, CurrencyData currencyData) {

        }

        @Override
        public void updateMyData(PlayerData myPlayerData, TournamentSummaries tournamentSummaries) {

        }
    }

    /**
     * Rebinding replaces any earlier listener; a click sends a local request to open details for
     * the tournament id and table type given here.
     */
    public void setButtonListener(int idTournament, int idTable, TableType tableType) {
        if (popupWindow.getContentView() != null) {
            View moreDetailsButton = popupWindow.getContentView().findViewById(R.id.moreDetailsButton);
            moreDetailsButton.setOnClickListener((view) -> stockActivity.sendLocalMessage(LocalOpenTableDetailsRequest.create(idTournament, tableType)));
        }

    }

    /**
     * Opens the mix table details dialog for the given table id, with `false` as the second bundle
     * argument.
     */
    protected void displayRingDetails(int idTable) {
        stockActivity.showPokerDialog(MixTableDetailsDialog.class, MixTableDetailsDialog.makeBundle(idTable, false));
    }

    /**
     * Rebuys left is the tournament limit minus the rebuys this player has used. For example, a
     * limit of 3 with 1 used shows "2". A limit of 0 or below hides the whole rebuys group.
     */
    public void updateMyData(PlayerData myPlayerData, TournamentSummaries tournamentSummaries) {
        if (popupWindow.getContentView() != null) {
            PokerTextView rebuysLeftTextView = popupWindow.getContentView().findViewById(R.id.rebuysLeftTextView);
            Group rebuysGroup = popupWindow.getContentView().findViewById(R.id.rebuysGroup);
            if (tournamentSummaries.getReBuyNbLimit() > 0) {
                AndroidUtil.showView(rebuysGroup);
                String format = String.valueOf(tournamentSummaries.getReBuyNbLimit() - myPlayerData.getNbRebuy());
                rebuysLeftTextView.setText(format);
            } else {
                AndroidUtil.hideView(rebuysGroup);
            }
        }
    }

    /**
     * Views are looked up on every call. When the summaries carry no tournament information, the
     * prize, player count and position fields keep whatever an earlier call wrote.
     */
    public void updateData(TournamentSummaries summaries, int myPlayerId, CurrencyData currencyData) {
        if (popupWindow.getContentView() != null) {
            PokerTextView tournamentNameTextView = popupWindow.getContentView().findViewById(R.id.tournamentNameTextView);
            PokerTextView yourPositionTextView = popupWindow.getContentView().findViewById(R.id.yourPositionTextView);
            PokerTextView playersPlayingTextView = popupWindow.getContentView().findViewById(R.id.playersPlayingTextView);
            PokerTextView blindIncreaseTextView = popupWindow.getContentView().findViewById(R.id.blindIncreaseTextView);
            PokerTextView breakInTextView = popupWindow.getContentView().findViewById(R.id.breakInTextView);
            PokerTextView firstPrizeTextView = popupWindow.getContentView().findViewById(R.id.firstPrizeTextView);
            PokerTextView prizeMultiplierTextView = popupWindow.getContentView().findViewById(R.id.prizeMultiplierTextView);
            Group prizeMultiplierGroup = popupWindow.getContentView().findViewById(R.id.prizeMultiplierGroup);
            Group firstPrizeGroup = popupWindow.getContentView().findViewById(R.id.firstPrizeGroup);

            tournamentNameTextView.setText(summaries.getName());
            // The multiplier row is shown only for Spin & Go types and hidden for every other
            // type.
            if (summaries.getType() == TableType.SPIN_N_GO.getValue()) {
                AndroidUtil.showView(prizeMultiplierGroup);
                Multiplier multiplier = new Multiplier(summaries.getSpinNGoMultiplier());
                prizeMultiplierTextView.setText(multiplier.toString());
            } else {
                AndroidUtil.hideView(prizeMultiplierGroup);
            }
            // Runs on every update, so the countdowns always restart from the latest server
            // timestamps.
            setTimers(summaries, blindIncreaseTextView, breakInTextView);

            TournamentInformationData tournamentInformation = summaries.getTournamentInformationData();
            if (tournamentInformation != null) {
                // The first entry of the prize list is taken as the top prize and formatted by the
                // table's currency. A null or empty list hides the row.
                if (tournamentInformation.getPrizesDatas() != null && tournamentInformation.getPrizesDatas().size() > 0) {
                    PrizesData prize = tournamentInformation.getPrizesDatas().get(0);
                    firstPrizeTextView.setText(currencyData.getUserFriendlyValue(prize.getAmount(), true));
                    AndroidUtil.showView(firstPrizeGroup);
                } else {
                    AndroidUtil.hideView(firstPrizeGroup);
                }

                int playerActive = summaries.getNbPlayersActive();
                int myPosition = getMyPosition(tournamentInformation.getPlayerDatas(), myPlayerId);
                // Shows active players over all listed entries; for example, 5 active of 9 listed
                // shows "5/9".
                playersPlayingTextView.setText(playerActive + "/" + tournamentInformation.getPlayerDatas().size());
                if (myPosition == MY_POSITION_NOT_PLAYING) {
                    yourPositionTextView.setText(yourPositionTextView.getContext().getString(R.string.not_available_short));
                } else {
                    yourPositionTextView.setText(FormattingUtil.formatOrderNumber(myPosition));
                }
            }
        }
    }

    /**
     * Milliseconds left are the server timestamps minus the device clock, so clock skew shifts
     * both countdowns. A non-positive difference makes `CountDownTimer` call `onFinish` right
     * away, which shows the next-hand text. Otherwise the text updates once per second.
     */
    private void setTimers(TournamentSummaries summaries, PokerTextView blindIncrease, PokerTextView breakIn) {
        final long breakDiff = summaries.getBreakTimestamp() - System.currentTimeMillis();
        final long blindDiff = summaries.getBlindIncreaseTimestamp() - System.currentTimeMillis();

        if (breakTimer != null) {
            breakTimer.cancel();
        }

        if (blindTimer != null) {
            blindTimer.cancel();
        }

        // Returning only after both cancels means no old timer can overwrite the "/" placeholders.
        if (summaries.getNbPlayersActive() == 0) {
            breakIn.setText("/");
            blindIncrease.setText("/");
            return;
        }

        breakTimer = new CountDownTimer(breakDiff, 1000) {
            public void onTick(long millisUntilFinished) {
                breakIn.setText(TournamentUtil.printDifference(millisUntilFinished, false));
            }

            public void onFinish() {
                breakIn.setText(nextHandString);
            }
        }.start();

        blindTimer = new CountDownTimer(blindDiff, 1000) {
            public void onTick(long millisUntilFinished) {
                blindIncrease.setText(TournamentUtil.printDifference(millisUntilFinished, false));
            }

            public void onFinish() {
                blindIncrease.setText(nextHandString);
            }
        }.start();
    }

    // Position is one plus the number of players holding more chips.
    private int getMyPosition(List<TournamentInformationData.Players> playerDatas, int myPlayerId) {
        // An unknown id is never searched for in the list.
        if (myPlayerId == MY_ID_UNKNOWN) {
            return MY_POSITION_NOT_PLAYING;
        }

        // The first pass finds this player's chip count and skips null entries. If the id appears
        // more than once, the last match's chips are used.
        int myChips = 0;
        boolean isPlaying = false;
        for (TournamentInformationData.Players playerData : playerDatas) {
            if (playerData == null) {
                continue;
            }

            if (playerData.getIdPlayer() == myPlayerId) {
                isPlaying = true;
                myChips = playerData.getNbChips();
            }
        }

        if (!isPlaying) {
            return MY_POSITION_NOT_PLAYING;
        }

        // Only strictly larger stacks push the position down, so equal stacks share a rank. For
        // example, with stacks 800, 500, 500 (mine) and 300, the position is 2.
        int myPosition = 1;
        for (TournamentInformationData.Players playerData : playerDatas) {
            if (playerData == null) {
                continue;
            }

            if (playerData.getNbChips() > myChips) {
                myPosition++;
            }
        }
        return myPosition;
    }

    /**
     * The popup appears anchored below the given container view.
     */
    protected void displayTourneyDialog(View container) {
        popupWindow.showAsDropDown(container);
    }

    /**
     * The null check lets this run before `init` has created the popup.
     */
    public void dismissTourneyDialog() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }
}
