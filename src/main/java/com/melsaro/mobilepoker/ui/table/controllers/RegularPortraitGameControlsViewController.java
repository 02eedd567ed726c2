/*
 * Fills the portrait command bar for the hook methods its base class calls during the player's
 * turn. init looks up four buttons inside the active-commands container and then hides every
 * command container. A betting turn starts with setCommandSeekBarLimitValues, which brings back
 * the raise controls and the slider. The setup hooks then set the labels and show check/call,
 * bet/raise or the double raise. The all-in and can't-raise hooks hide the raise controls again.
 */
package com.melsaro.mobilepoker.ui.table.controllers;

import android.content.Context;
import android.view.View;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.views.buttons.PokerButton;

/**
 * The portrait command bar for the player's own turn: fold, check/call, bet/raise, the seven-stud
 * double raise, the slider with its minus and plus buttons and the three presets.
 */
public class RegularPortraitGameControlsViewController extends PortraitGameControlsViewController {

    /**
     * These buttons are found in init and are null until then.
     */
    private PokerButton foldButton;
    private PokerButton checkCallButton;
    private PokerButton betRaiseButton;
    /**
     * The base class keeps its own reference private, so the button is looked up again here.
     */
    private PokerButton doubleRaiseButton;

    @Override
    public void init(StockActivity stockActivity, SettingsData settingsData) {
        // The base init runs first, because the lookups below search inside
        // activeCommandsContainer.
        super.init(stockActivity, settingsData);
        foldButton = activeCommandsContainer.findViewById(R.id.game_commands_fold);
        checkCallButton = activeCommandsContainer.findViewById(R.id.game_commands_check_call);
        betRaiseButton = activeCommandsContainer.findViewById(R.id.game_commands_bet_raise);
        doubleRaiseButton = activeCommandsContainer.findViewById(R.id.game_commands_double_raise);
        // After setup, every command container starts hidden.
        resetAllControls();
    }

    @Override
    protected void onBidChanged(Context context, boolean isBet, String pot) {
        // Only the bet/raise label follows the bid: a slider move rewrites its amount text.
        betRaiseButton.setText(getBetRaiseText(context, pot, isBet));
    }

    @Override
    protected void setActiveCommandsVisibility(boolean visible) {
        changeViewStatus(activeCommandsContainer, visible);
    }

    /**
     * A double tap on the cards checks or calls only while the player's own commands are shown.
     */
    @Override
    protected boolean shouldBidOnCardDoubleTap() {
        // The container must be visible and the check/call button must be visible inside it.
        return activeCommandsContainer.getVisibility() == View.VISIBLE
                && checkCallButton.getVisibility() == View.VISIBLE;
    }

    /**
     * This is the first step of every betting turn, so it also brings back the raise controls an
     * earlier turn may have hidden.
     */
    @Override
    protected void setCommandSeekBarLimitValues(long maximumRaise, long minimumRaise, long blind) {
        changeViewStatus(betRaiseButton, true);
        changeViewStatus(activeCommandSeekBar, true);
        changeViewStatus(activeCommandMinus, true);
        changeViewStatus(activeCommandPlus, true);
        changeViewStatus(activeCommand1, true);
        changeViewStatus(activeCommand2, true);
        changeViewStatus(activeCommand3, true);
        // The double raise stays hidden here; setupBetRaise shows it only when a seven-stud double
        // bet is set.
        changeViewStatus(doubleRaiseButton, false);
        // The slider is enabled again because setupOnlyAllInUI may have disabled it on an earlier
        // turn.
        enableBetSeekBar(true);
        // The limits are set last, after the slider has been made visible and enabled.
        activeCommandSeekBar.setLimitValues(maximumRaise, minimumRaise, blind);
    }

    @Override
    protected void enableBetSeekBar(boolean enable) {
        // The minus and plus buttons are enabled or disabled together with the slider.
        activeCommandSeekBar.setEnabled(enable);
        activeCommandMinus.setEnabled(enable);
        activeCommandPlus.setEnabled(enable);
    }

    /**
     * Too little money for the hand: check/call carries the whole stack and is the only bet.
     */
    @Override
    protected void setupAllInUI(Context context, String betValue) {
        // All the raise controls are hidden, and check/call becomes the all-in button with the
        // given amount.
        hideRaiseControls();
        changeViewStatus(checkCallButton, true);
        checkCallButton.setText(context.getString(R.string.table2_all_in_with_amount, betValue));
    }

    @Override
    protected void setupOnlyAllInUI(Context context, long maximumRaise, String userFriendlyMinRaise) {
        // The slider and its buttons stay visible but disabled, and bet/raise bets the given
        // minimum-raise amount as an all-in.
        enableBetSeekBar(false);
        changeViewStatus(betRaiseButton, true);
        betRaiseButton.setText(context.getString(R.string.table2_all_in_with_amount, userFriendlyMinRaise));
    }

    /**
     * The double raise is offered only when the seven-stud double bet is set.
     */
    @Override
    protected void setupBetRaise(Context context, boolean isCheck, double sevenStudDoubleBet, long currentBet,
                                 String minRaiseValue, String sevenStudDoubleBetValue) {
        changeViewStatus(betRaiseButton, true);
        betRaiseButton.setText(getBetRaiseText(context, minRaiseValue, isCheck));
        // The label is set even while the button is hidden, so it already holds the latest amount
        // when shown.
        changeViewStatus(doubleRaiseButton, sevenStudDoubleBet > 0);
        doubleRaiseButton.setText(getBetRaiseText(context, sevenStudDoubleBetValue, isCheck));
    }

    @Override
    protected void setupCheckCallUI(Context context, boolean isCheck, boolean isBringIn, String betValue) {
        changeViewStatus(checkCallButton, true);
        // Check is chosen before bring-in, and bring-in before call; when isCheck is true,
        // betValue is ignored.
        if (isCheck) {
            checkCallButton.setText(R.string.check);
        } else if (isBringIn) {
            checkCallButton.setText(context.getString(R.string.table2_bring_in_with_amount, betValue));
        } else {
            checkCallButton.setText(context.getString(R.string.call_with_amount, betValue));
        }
    }

    @Override
    protected void setupActiveCommandsListener(GameCommandsClickListener gameCommandsClickListener,
                                               GameCommandsSeekBarListener gameCommandsSeekBarListener) {
        // One shared listener receives the clicks of every command button.
        foldButton.setOnClickListener(gameCommandsClickListener);
        checkCallButton.setOnClickListener(gameCommandsClickListener);
        betRaiseButton.setOnClickListener(gameCommandsClickListener);
        doubleRaiseButton.setOnClickListener(gameCommandsClickListener);
        activeCommandMinus.setOnClickListener(gameCommandsClickListener);
        activeCommandPlus.setOnClickListener(gameCommandsClickListener);
        activeCommand1.setOnClickListener(gameCommandsClickListener);
        activeCommand2.setOnClickListener(gameCommandsClickListener);
        activeCommand3.setOnClickListener(gameCommandsClickListener);
        activeCommandCardReplaceSelected.setOnClickListener(gameCommandsClickListener);
        activeCommandCardReplaceNone.setOnClickListener(gameCommandsClickListener);
        // Each slider change is passed on with the activity.
        activeCommandSeekBar.setOnValueChangedListener(
                newValue -> gameCommandsSeekBarListener.onCustomSliderProgressChanged(stockActivity, newValue));
    }

    @Override
    protected void showBigBlindCommands() {
        changeViewStatus(bigBlindCommandContainer, true);
    }

    @Override
    protected void onPlayerCantRaise() {
        // Fold and check/call stay; only the raise controls hide.
        hideRaiseControls();
    }

    @Override
    protected void onPlusCommand(long newBidValue, long minimumRaise) {
        // Plus moves the slider to the new bid; minimumRaise is not used here.
        activeCommandSeekBar.setCurrentPot(newBidValue);
    }

    @Override
    protected void resetAllControls() {
        // Hides all six command containers; the buttons inside them keep their own state.
        changeViewStatus(activeCommandsContainer, false);
        changeViewStatus(passiveCommandsContainer, false);
        changeViewStatus(mackCommandsContainer, false);
        changeViewStatus(cardReplaceCommandsContainer, false);
        changeViewStatus(bigBlindCommandContainer, false);
        changeViewStatus(handReplayCommandsContainer, false);
    }

    @Override
    protected void onBigBlindClicked() {
        changeViewStatus(bigBlindCommandContainer, false);
    }

    /**
     * Hides bet/raise, the double raise, the slider with its minus and plus buttons, and the three
     * presets; fold and check/call are not touched.
     */
    private void hideRaiseControls() {
        changeViewStatus(betRaiseButton, false);
        changeViewStatus(doubleRaiseButton, false);
        changeViewStatus(activeCommandSeekBar, false);
        changeViewStatus(activeCommandMinus, false);
        changeViewStatus(activeCommandPlus, false);
        changeViewStatus(activeCommand1, false);
        changeViewStatus(activeCommand2, false);
        changeViewStatus(activeCommand3, false);
    }
}
