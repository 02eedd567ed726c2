package com.melsaro.mobilepoker.ui.table.controllers;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalUserInteractionPerformActionData;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalShowEmptySeatsRequest;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalSwipeToMoveRequest;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalUserInteractionRequest;
import com.melsaro.mobilepoker.communication.server.messages.data.AvatarUploadData;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.MemberProfileMessageData;
import com.melsaro.mobilepoker.communication.server.messages.requests.SetAutoMuckRequest;
import com.melsaro.mobilepoker.communication.server.messages.requests.SetJumpToTableRequest;
import com.melsaro.mobilepoker.communication.server.messages.requests.SetRunItTwiceRequest;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CurrencyBalanceData;
import com.melsaro.mobilepoker.model.LobbyDrawerSettings;
import com.melsaro.mobilepoker.ui.dialogs.AvatarUploadMethodDialog;
import com.melsaro.mobilepoker.ui.lobby.LobbyActivity;
import com.melsaro.mobilepoker.ui.stockUI.PokerActivityCreator;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.table.data.CardSortType;
import com.melsaro.mobilepoker.ui.table.data.TableData;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;
import com.melsaro.mobilepoker.util.ImageUtil;
import com.melsaro.mobilepoker.util.PokerUtil;

import java.util.List;

/**
 * Portrait version of the left navigation drawer. It holds profile info and per-user switches, and
 * both balance updates are left empty here.
 */
public class PortraitTableSettingsViewController extends TableSettingsViewController {

    private Drawable defaultPlayerAvatar;

    private PokerTextView playerNameTextView;
    private ImageView avatarImageView;
    private PokerTextView verified;

    private SwitchCompat autoMuckSwitchCompat;
    private SwitchCompat jumpToTableSwitchCompat;
    private SwitchCompat run2TimesSwitchCompat;
    private SwitchCompat tableRun2TimesSwitchCompat;

    @Override
    public void init(final StockActivity stockActivity, final LobbyDrawerSettings lobbyDrawerSettings, ScreenOrientation screenOrientation, CardSortType cardSortType) {
        super.init(stockActivity, lobbyDrawerSettings, screenOrientation, cardSortType);
        // Fallback image used when the avatar cannot be set from the profile or upload data.
        defaultPlayerAvatar = stockActivity.getResources().getDrawable(R.drawable.avatar_default);

        View leftNavigationMenu = stockActivity.findViewById(R.id.nav_view_left);

        avatarImageView = stockActivity.findViewById(R.id.navigation_item_user_avatar);
        playerNameTextView = stockActivity.findViewById(R.id.navigation_item_user_name);
        // Unlike avatar and name, the verified label is searched only inside the left drawer.
        verified = leftNavigationMenu.findViewById(R.id.navigation_item_user_verified);

        stockActivity.findViewById(R.id.navigation_item_close).setOnClickListener(view -> stockActivity.closeDrawer());
        avatarImageView.setOnClickListener(view -> stockActivity.showPokerDialog(AvatarUploadMethodDialog.class));
        ImageView addButton = stockActivity.findViewById(R.id.navigation_home_button);

        addButton.setBackground(stockActivity.getResources().getDrawable(R.drawable.top_bar_add));
        addButton.setOnClickListener(view -> stockActivity.startPokerActivity(PokerActivityCreator.create(stockActivity, LobbyActivity.class)));

        leftNavigationMenu.findViewById(R.id.leaveTableBtn).setOnClickListener(view -> {
            stockActivity.sendLocalMessage(LocalUserInteractionRequest.perform(LocalUserInteractionPerformActionData.PerformActionType.GO_BACK));
            stockActivity.closeDrawer();
        });

        // The switches must be bound here, before updateMemberProfile or setupTableR2TControls
        // call setChecked on them, or those calls throw.
        initKeepScreenOn(stockActivity, leftNavigationMenu);
        initAutoMuck(leftNavigationMenu);
        initWorldRun2Times(leftNavigationMenu);
        initTableRun2Times(leftNavigationMenu);
        initMute(stockActivity, leftNavigationMenu);
        initJumpToTable(leftNavigationMenu);
        initWarnFold(stockActivity, leftNavigationMenu);
        initShowEmptySeat(stockActivity, leftNavigationMenu);
        initSwipeToMove(stockActivity, leftNavigationMenu);

    }

    @Override
    public void updateBalance(List<CurrencyBalanceData> balanceData, CurrencyData currencyData) {

    }

    @Override
    public void updateBalance(List<CurrencyBalanceData> balanceData, CurrencyData currencyData, boolean showLoyaltyPoints, LayoutInflater layoutInflater) {
    }

    @Override
    public void updateMemberProfile(Context context, String avatarUrl, MemberProfileMessageData memberProfileData, boolean requireVerification, boolean showVerifiedStatus) {
        ImageUtil.setAvatarImage(memberProfileData.getAvatar(), avatarUrl, avatarImageView, defaultPlayerAvatar);
        playerNameTextView.setText(memberProfileData.getUsername());
        // INVISIBLE keeps the label's space in the layout. Without the verified status shown, the
        // name also loses any drawable; with it, the name keeps its own.
        verified.setVisibility(showVerifiedStatus ? View.VISIBLE : View.INVISIBLE);
        if (!showVerifiedStatus) {
            playerNameTextView.setCompoundDrawables(null, null, null, null);
        }
        verified.setText(getVerifiedMessage(context, memberProfileData, requireVerification));

        boolean autoMucking = memberProfileData.getPreferencesMessageData().isAutoMuck();
        boolean worldRun2Time = memberProfileData.getPreferencesMessageData().isRunItTwice();
        boolean jumpToTable = memberProfileData.getPreferencesMessageData().isJumpToTable();

        // The listeners are already attached, so a profile value that differs from the current
        // switch state fires them. That sends the matching request straight back to the server.
        autoMuckSwitchCompat.setChecked(autoMucking);
        run2TimesSwitchCompat.setChecked(worldRun2Time);
        jumpToTableSwitchCompat.setChecked(jumpToTable);

    }

    @Override
    public void setupTableR2TControls(final TableData tableData) {
        // Each call replaces the previous listener, which holds this table's id. Because the
        // listener is attached before setChecked, the initial sync can send a request and update
        // the summary if the state differs.
        tableRun2TimesSwitchCompat.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                stockActivity.sendMessage(SetRunItTwiceRequest.createSetRunItTwiceOn(tableData.getTableInformation().getId()));
                tableData.getTableSummariesData().setRun2Times(true);
            } else {
                stockActivity.sendMessage(SetRunItTwiceRequest.createSetRunItTwiceOff(tableData.getTableInformation().getId()));
                tableData.getTableSummariesData().setRun2Times(false);
            }
        });
        tableRun2TimesSwitchCompat.setChecked(tableData.getTableSummariesData().isRun2Times());
    }

    @Override
    public void updateAvatar(AvatarUploadData avatarUploadData, String avatarUrl) {
        ImageUtil.setAvatarImage(avatarUploadData.getAvatarFilename(), avatarUrl, avatarImageView, defaultPlayerAvatar);
    }

    private void initAutoMuck(final View leftNavigationMenu) {
        autoMuckSwitchCompat = leftNavigationMenu.findViewById(R.id.navigation_item_auto_muck);
        autoMuckSwitchCompat.setOnCheckedChangeListener((buttonView, isChecked) -> stockActivity.sendMessage(SetAutoMuckRequest.create(isChecked)));
    }

    private void initKeepScreenOn(final AppCompatActivity appCompatActivity, final View leftNavigationMenu) {
        SwitchCompat keepScreenOnSwitchCompat = leftNavigationMenu.findViewById(R.id.navigation_item_keep_screen_on);
        // The stored status is applied both to the switch and to the window flag on every init, so
        // the flag survives the recreate below.
        if (PokerUtil.getKeepScreenOnStatus(appCompatActivity)) {
            keepScreenOnSwitchCompat.setChecked(true);
            // The switch is set before its listener is attached, so this initial sync neither
            // writes back nor recreates the activity.
            appCompatActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            keepScreenOnSwitchCompat.setChecked(false);
            appCompatActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        keepScreenOnSwitchCompat.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                PokerUtil.putKeepScreenOnStatus(appCompatActivity, true);
                appCompatActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            } else {
                PokerUtil.putKeepScreenOnStatus(appCompatActivity, false);
                appCompatActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
            // Every toggle recreates the activity.
            appCompatActivity.recreate();
        });
    }

    private void initWorldRun2Times(final View leftNavigationMenu) {
        run2TimesSwitchCompat = leftNavigationMenu.findViewById(R.id.navigation_item_run_2_times_world);
        run2TimesSwitchCompat.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                // The world-wide variant carries no table id, unlike the per-table switch.
                stockActivity.sendMessage(SetRunItTwiceRequest.createSetRunItTwiceOn());
            } else {
                stockActivity.sendMessage(SetRunItTwiceRequest.createSetRunItTwiceOff());
            }
        });
    }

    private void initTableRun2Times(final View leftNavigationMenu) {
        // Only bound here. Its listener comes later in setupTableR2TControls, and until then
        // toggling only changes the switch.
        tableRun2TimesSwitchCompat = leftNavigationMenu.findViewById(R.id.navigation_item_run_2_times_table);
    }

    private void initMute(final AppCompatActivity appCompatActivity, final View leftNavigationMenu) {
        SwitchCompat muteSwitchCompat = leftNavigationMenu.findViewById(R.id.navigation_item_mute);
        boolean muted = PokerUtil.getMuteStatus(appCompatActivity);
        // Checked state is set before the listener is attached, so loading the preference does not
        // write it back. The warn fold, empty seat and swipe switches follow the same order.
        muteSwitchCompat.setChecked(muted);
        muteSwitchCompat.setOnCheckedChangeListener((buttonView, isChecked) -> PokerUtil.putMuteStatus(appCompatActivity, isChecked));
    }

    private void initJumpToTable(final View leftNavigationMenu) {
        jumpToTableSwitchCompat = leftNavigationMenu.findViewById(R.id.navigation_item_jump_to_table);
        jumpToTableSwitchCompat.setOnCheckedChangeListener((buttonView, isChecked) -> stockActivity.sendMessage(SetJumpToTableRequest.create(isChecked)));
    }

    private void initWarnFold(final AppCompatActivity appCompatActivity, final View leftNavigationMenu) {
        SwitchCompat warnFoldSwitchCompat = leftNavigationMenu.findViewById(R.id.navigation_item_warn_fold);
        boolean warnFold = PokerUtil.getWarnFoldStatus(appCompatActivity);
        warnFoldSwitchCompat.setChecked(warnFold);
        warnFoldSwitchCompat.setOnCheckedChangeListener((buttonView, isChecked) -> PokerUtil.putWarnFoldStatus(appCompatActivity, isChecked));
    }

    private void initShowEmptySeat(final AppCompatActivity appCompatActivity, final View leftNavigationMenu) {
        SwitchCompat showEmptySeatSwitchCompat = leftNavigationMenu.findViewById(R.id.navigation_item_show_empty_seat);
        boolean showEmptySeat = PokerUtil.getShowEmptySeatStatus(appCompatActivity);
        showEmptySeatSwitchCompat.setChecked(showEmptySeat);
        showEmptySeatSwitchCompat.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The choice is persisted first, then local listeners are told so the table can update
            // without a restart.
            PokerUtil.putShowEmptySeatStatus(appCompatActivity, isChecked);
            stockActivity.sendLocalMessage(LocalShowEmptySeatsRequest.create(isChecked));
        });
    }

    private void initSwipeToMove(final AppCompatActivity appCompatActivity, final View leftNavigationMenu) {
        SwitchCompat swipeToMoveSwitchCompat = leftNavigationMenu.findViewById(R.id.navigation_item_swipe_to_move);
        boolean swipeToMove = GestureController.getSwipeToMoveStatus(appCompatActivity);
        swipeToMoveSwitchCompat.setChecked(swipeToMove);
        swipeToMoveSwitchCompat.setOnCheckedChangeListener((buttonView, isChecked) -> {
            GestureController.putSwipeToMoveStatus(appCompatActivity, isChecked);
            stockActivity.sendLocalMessage(LocalSwipeToMoveRequest.create(isChecked));
        });
    }
}
