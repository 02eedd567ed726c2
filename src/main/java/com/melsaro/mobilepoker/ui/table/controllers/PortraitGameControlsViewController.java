package com.melsaro.mobilepoker.ui.table.controllers;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;

import androidx.fragment.app.FragmentManager;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.ui.customize.buttons.CustomizedPassiveButton;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.table.customViews.PokerTableSlider;
import com.melsaro.mobilepoker.ui.table.dialogs.FoldDialog;
import com.melsaro.mobilepoker.ui.views.buttons.PokerButton;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;
import com.melsaro.mobilepoker.util.AndroidUtil;

/**
 * Portrait layout of the in-game command bars. Every view field is null until init runs.
 * Subclasses supply the bet/raise label handling and the visibility of the active commands.
 */
public abstract class PortraitGameControlsViewController extends GameControlsController {

    protected View activeCommandsContainer;
    protected View handReplayCommandsContainer;

    protected View passiveCommandsContainer;
    protected View mackCommandsContainer;
    protected View cardReplaceCommandsContainer;
    protected View bigBlindCommandContainer;

    protected PokerTextView activeCommand1;
    protected PokerTextView activeCommand2;
    protected PokerTextView activeCommand3;

    private PokerButton activeCommandDoubleRaise;
    protected PokerButton activeCommandCardReplaceSelected;
    protected PokerButton activeCommandCardReplaceNone;
    protected PokerButton commandPayBigBlind;

    protected PokerButton mackCommandShowCard;
    protected PokerButton mackCommandHideCard;

    protected View activeCommandMinus;
    protected View activeCommandPlus;
    protected PokerTableSlider activeCommandSeekBar;
    protected FragmentManager fragmentManager;

    protected ImageButton handReplayCommandPlayPause;
    protected ImageButton handReplayCommandStop;
    protected ImageButton handReplayCommandNext;

    protected CheckBox passiveCommandFoldCheck;
    protected CheckBox passiveCommandCheckCall;
    protected CheckBox passiveCommandCallAny;

    @Override
    protected void setupTableName(String tableName) {
    }

    @Override
    public void init(StockActivity stockActivity, SettingsData settingsData) {
        // super.init runs first so that base-class state is set up before any views are bound
        // here.
        super.init(stockActivity, settingsData);
        this.activeCommandsContainer = stockActivity.findViewById(R.id.player_active_controls);
        this.handReplayCommandsContainer = stockActivity.findViewById(R.id.hand_replay_controls);
        this.passiveCommandsContainer = stockActivity.findViewById(R.id.game_passive_controls);
        this.mackCommandsContainer = stockActivity.findViewById(R.id.mack_controls);
        this.cardReplaceCommandsContainer = stockActivity.findViewById(R.id.card_replace_controls);
        this.bigBlindCommandContainer = stockActivity.findViewById(R.id.game_big_blind_control);

        // The child controls are looked up inside their containers. Each container must be found
        // first, and each must exist in the layout, or these lookups throw.
        this.passiveCommandFoldCheck = passiveCommandsContainer.findViewById(R.id.game_commands_passive_check_fold);
        this.passiveCommandCheckCall = passiveCommandsContainer.findViewById(R.id.game_commands_passive_call_check);
        this.passiveCommandCallAny = passiveCommandsContainer.findViewById(R.id.game_commands_passive_call_any);

        this.activeCommandMinus = activeCommandsContainer.findViewById(R.id.game_commands_minus);
        this.activeCommandPlus = activeCommandsContainer.findViewById(R.id.game_commands_plus);
        this.activeCommand3 = activeCommandsContainer.findViewById(R.id.game_commands_3);
        this.activeCommand2 = activeCommandsContainer.findViewById(R.id.game_commands_2);
        this.activeCommand1 = activeCommandsContainer.findViewById(R.id.game_commands_1);
        this.activeCommandDoubleRaise = activeCommandsContainer.findViewById(R.id.game_commands_double_raise);
        this.activeCommandCardReplaceSelected = cardReplaceCommandsContainer.findViewById(R.id.game_commands_replace_selected);
        this.activeCommandCardReplaceNone = cardReplaceCommandsContainer.findViewById(R.id.game_commands_replace_none);
        this.mackCommandShowCard = mackCommandsContainer.findViewById(R.id.game_commands_show_cards);
        this.mackCommandHideCard = mackCommandsContainer.findViewById(R.id.game_commands_hide_cards);
        // Looked up on the whole activity, not inside bigBlindCommandContainer.
        this.commandPayBigBlind = stockActivity.findViewById(R.id.game_commands_pay_big_blind);

        this.handReplayCommandPlayPause = handReplayCommandsContainer.findViewById(R.id.game_commands_hand_replay_play_pause);
        this.handReplayCommandStop = handReplayCommandsContainer.findViewById(R.id.game_commands_hand_replay_stop);
        this.handReplayCommandNext = handReplayCommandsContainer.findViewById(R.id.game_commands_hand_replay_skip_next);

        this.activeCommandSeekBar = activeCommandsContainer.findViewById(R.id.game_commands_seek_bar);

        View seekBarContainer = stockActivity.findViewById(R.id.sliderBackground);
        // The slider background is optional in the layout. The plus and minus buttons below are
        // not null-checked, so they must exist.
        if (seekBarContainer != null) {
            seekBarContainer.setBackground(stockActivity.getResources().getDrawable(R.drawable.vertical_slider_panel));
        }

        activeCommandPlus.setBackground(stockActivity.getResources().getDrawable(R.drawable.vertical_slider_plus));
        activeCommandMinus.setBackground(stockActivity.getResources().getDrawable(R.drawable.vertical_slider_minus));

        // Needed by onPlayerCanCheck to show the fold dialog.
        fragmentManager = stockActivity.getSupportFragmentManager();
    }

    protected abstract void onBidChanged(Context context, boolean isBet, String pot);

    protected abstract void setActiveCommandsVisibility(boolean visible);

    @Override
    protected void setupBigBlindCommandsListener(GameCommandsClickListener listener) {
        commandPayBigBlind.setOnClickListener(listener);
    }

    @Override
    protected void setupMackCommandsListener(GameCommandsClickListener listener) {
        mackCommandShowCard.setOnClickListener(listener);
        mackCommandHideCard.setOnClickListener(listener);
    }

    @Override
    protected void setupPassiveCommandsListener(GameCommandsClickListener listener) {
        passiveCommandFoldCheck.setOnClickListener(listener);
        passiveCommandCheckCall.setOnClickListener(listener);
        passiveCommandCallAny.setOnClickListener(listener);
    }

    @Override
    protected void setupHandReplayCommandsListener(GameCommandsClickListener listener) {
        handReplayCommandPlayPause.setOnClickListener(listener);
        handReplayCommandStop.setOnClickListener(listener);
        handReplayCommandNext.setOnClickListener(listener);
    }

    @Override
    protected void disableCardReplaceCommand() {
        activeCommandCardReplaceSelected.setEnabled(false);
        // Disabling also resets the label to the plain text, so a stale count is never left on a
        // disabled button.
        activeCommandCardReplaceSelected.setText(activeCommandCardReplaceSelected.getContext().getString(R.string.discard));
    }

    @Override
    protected void enableCardReplaceCommand(int number) {
        activeCommandCardReplaceSelected.setEnabled(true);
        // The label carries the count, e.g. number 2 gives discard_with_number formatted with 2.
        activeCommandCardReplaceSelected.setText(activeCommandCardReplaceSelected.getContext().getString(R.string.discard_with_number, number));
    }

    @Override
    protected void showActiveCommands() {
        setActiveCommandsVisibility(true);
    }

    @Override
    protected void showPassiveCommands() {
        AndroidUtil.showView(passiveCommandsContainer);
    }

    @Override
    protected void resetPassiveCommandsUI() {
        // handlePassiveUi can hide check/call once the user has played this round, so the reset
        // shows it again before restoring the default labels.
        AndroidUtil.showView(passiveCommandCheckCall);
        passiveCommandCallAny.setText(R.string.call_any);
        passiveCommandFoldCheck.setText(R.string.check_fold);
        passiveCommandCheckCall.setText(R.string.check);
    }

    @Override
    protected void handlePassiveUi(Context context, boolean showToCall, boolean hasAlreadyPlayedInThisRound, String toCallValue, boolean isCallAnySelected, boolean isFoldCheckSelected, boolean isCheckCallSelected) {
        // Order matters. If both flags are true, the to-call branch runs last: fold is labelled
        // plain "fold" and check/call is shown again with the call amount.
        if (hasAlreadyPlayedInThisRound) {
            passiveCommandFoldCheck.setText(R.string.fold_to_any_bet);
            AndroidUtil.hideView(passiveCommandCheckCall);
        }
        if (showToCall) {
            passiveCommandFoldCheck.setText(R.string.fold);
            AndroidUtil.showView(passiveCommandCheckCall);
            passiveCommandCheckCall.setText(context.getString(R.string.call_with_amount, toCallValue));
        }
        // Checked states are applied on every call, whichever branch ran above.
        passiveCommandCallAny.setChecked(isCallAnySelected);
        passiveCommandFoldCheck.setChecked(isFoldCheckSelected);
        passiveCommandCheckCall.setChecked(isCheckCallSelected);
    }

    @Override
    protected void showCardReplaceCommands() {
        AndroidUtil.showView(cardReplaceCommandsContainer);
    }

    @Override
    protected void showMackCommands() {
        AndroidUtil.showView(mackCommandsContainer);
    }

    @Override
    protected void showHandReplayCommands() {
        AndroidUtil.showView(handReplayCommandsContainer);
    }

    @Override
    public void onHandReplayStarted() {
        // Only a started replay shows the pause icon. Stop, pause and next all switch back to
        // play.
        handReplayCommandPlayPause.setImageResource(R.drawable.ic_pause_white_36dp);
    }

    @Override
    public void onHandReplayStopped() {
        handReplayCommandPlayPause.setImageResource(R.drawable.ic_play_arrow_white_36dp);
    }

    @Override
    public void onHandReplayPaused() {
        handReplayCommandPlayPause.setImageResource(R.drawable.ic_play_arrow_white_36dp);
    }

    @Override
    public void onHandReplayNext() {
        handReplayCommandPlayPause.setImageResource(R.drawable.ic_play_arrow_white_36dp);
    }

    @Override
    protected void fastExitFromSetupControls() {
        // A fast exit does not set anything up and only clears every control.
        resetAllControls();
    }

    @Override
    protected void onHideCardsClicked() {
        // Showing and hiding cards both just close the muck bar. The choice itself goes through
        // the click listener.
        AndroidUtil.hideView(mackCommandsContainer);
    }

    @Override
    protected void onShowCardsClicked() {
        AndroidUtil.hideView(mackCommandsContainer);
    }

    @Override
    protected void onProgressChanged(Context context, boolean isBet, String pot) {
        onBidChanged(context, isBet, pot);
    }

    @Override
    protected void onShowPotCommand() {
        // Command 3 is shared. A later onShow*Command3 call overwrites this "pot" label.
        activeCommand3.setText(R.string.pot);
    }

    @Override
    protected void onShowPreFlopCommand1(boolean enabled, CustomizedPassiveButton customButton) {
        activeCommand1.setText(customButton.getTextResId());
        changeViewEnabled(activeCommand1, enabled);
    }

    @Override
    protected void onShowPreFlopCommand2(boolean enabled, CustomizedPassiveButton customButton) {
        activeCommand2.setText(customButton.getTextResId());
        changeViewEnabled(activeCommand2, enabled);
    }

    @Override
    protected void onShowPreFlopCommand3(boolean enabled, CustomizedPassiveButton customButton) {
        activeCommand3.setText(customButton.getTextResId());
        changeViewEnabled(activeCommand3, enabled);
    }

    @Override
    protected void onShowPostFlopCommand1(boolean enabled, CustomizedPassiveButton customButton) {
        activeCommand1.setText(customButton.getTextResId());
        changeViewEnabled(activeCommand1, enabled);
    }

    @Override
    protected void onShowPostFlopCommand2(boolean enabled, CustomizedPassiveButton customButton) {
        activeCommand2.setText(customButton.getTextResId());
        changeViewEnabled(activeCommand2, enabled);
    }

    @Override
    protected void onShowPostFlopCommand3(boolean enabled, CustomizedPassiveButton customButton) {
        activeCommand3.setText(customButton.getTextResId());
        changeViewEnabled(activeCommand3, enabled);
    }

    /**
     * The three pre-action boxes are mutually exclusive. Checking one clears the other two, and
     * unchecking leaves the others as they are.
     */
    @Override
    protected void onCheckFoldPreActionChecked(boolean isChecked) {
        if (isChecked) {
            passiveCommandCheckCall.setChecked(false);
            passiveCommandCallAny.setChecked(false);
        }
    }

    @Override
    protected void onCheckCallPreActionChecked(boolean isChecked) {
        if (isChecked) {
            passiveCommandFoldCheck.setChecked(false);
            passiveCommandCallAny.setChecked(false);
        }
    }

    @Override
    protected void onCallAnyPreActionChecked(boolean isChecked) {
        if (isChecked) {
            passiveCommandFoldCheck.setChecked(false);
            passiveCommandCheckCall.setChecked(false);
        }
    }

    @Override
    protected void onPlayerCanCheck() {
        // The fold dialog reports back through the inherited foldDialogCallback. fragmentManager
        // must already be set by init.
        FoldDialog.showFoldDialog(fragmentManager, foldDialogCallback);
    }

    @Override
    protected void onCommand1(long pot) {
        // Each command only moves the slider to the pot value the caller already computed. No
        // amount is worked out here.
        activeCommandSeekBar.setCurrentPot(pot);
    }

    @Override
    protected void onCommand2(long pot) {
        activeCommandSeekBar.setCurrentPot(pot);
    }

    @Override
    protected void onCommand3(long pot) {
        activeCommandSeekBar.setCurrentPot(pot);
    }

    @Override
    protected void onMinusCommand(long pot) {
        activeCommandSeekBar.setCurrentPot(pot);
    }

    /**
     * true shows the view and false hides it, both through AndroidUtil.
     */
    protected void changeViewStatus(View view, boolean visible) {
        if (visible) {
            AndroidUtil.showView(view);
        } else {
            AndroidUtil.hideView(view);
        }
    }

    private void changeViewEnabled(View view, boolean enable) {
        view.setEnabled(enable);
    }

    protected String getBetRaiseText(Context context, String pot, boolean isBet) {
        // isBet picks the format, e.g. pot "100" with isBet true gives bet_with_amount formatted
        // with "100", otherwise raise_with_amount.
        return context.getString(isBet ? R.string.bet_with_amount : R.string.raise_with_amount, pot);
    }
}
