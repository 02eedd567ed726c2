/*
 * Builds the settings drawer shown at a landscape table and keeps it in step with server profile
 * and balance messages. init must run before any other call, because it looks up the views and
 * stores the switches and labels in fields that updateMemberProfile, updateBalance, updateAvatar
 * and setupTableR2TControls write to later. Auto-muck, account-wide run-it-twice and jump-to-table
 * changes become server requests. Keep-screen-on, mute, warn-fold, show-empty-seat and
 * swipe-to-move are stored on the device, and the last two are also posted as local messages.
 * Logout and avatar taps come back through onClick.
 */
package com.melsaro.mobilepoker.ui.table.controllers;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalShowEmptySeatsRequest;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalSwipeToMoveRequest;
import com.melsaro.mobilepoker.communication.server.messages.data.AvatarUploadData;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.MemberProfileMessageData;
import com.melsaro.mobilepoker.communication.server.messages.requests.SetAutoMuckRequest;
import com.melsaro.mobilepoker.communication.server.messages.requests.SetJumpToTableRequest;
import com.melsaro.mobilepoker.communication.server.messages.requests.SetRunItTwiceRequest;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CurrencyBalanceData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.enums.AccountType;
import com.melsaro.mobilepoker.model.LobbyDrawerSettings;
import com.melsaro.mobilepoker.ui.dialogs.AvatarUploadMethodDialog;
import com.melsaro.mobilepoker.ui.dialogs.LogoutDialog;
import com.melsaro.mobilepoker.ui.drawer.DrawerActor;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.table.data.CardSortType;
import com.melsaro.mobilepoker.ui.table.data.TableData;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;
import com.melsaro.mobilepoker.util.FormattingUtil;
import com.melsaro.mobilepoker.util.ImageUtil;
import com.melsaro.mobilepoker.util.PokerUtil;

import java.util.List;

/**
 * The controller is its own click listener, so onClick tells the registered views apart by view
 * id.
 */
public class LandscapeTableSettingsViewController extends TableSettingsViewController implements View.OnClickListener {
	/**
	 * Fallback image passed to ImageUtil.setAvatarImage from both updateMemberProfile and
	 * updateAvatar, so both paths show the same default.
	 */
	private Drawable defaultPlayerAvatar;

	private PokerTextView playerNickName;
	private PokerTextView verified;

	private PokerTextView balance;
	private PokerTextView points;
	private PokerTextView moneyOnTable;

	private SwitchCompat autoMuckSwitchCompat;
	private SwitchCompat run2TimesSwitchCompat;
	/**
	 * Per-table run-it-twice switch, separate from run2TimesSwitchCompat, which holds the
	 * account-wide setting. It gets no listener until setupTableR2TControls binds it to a table.
	 */
	private SwitchCompat tableRun2TimesSwitchCompat;
	private SwitchCompat jumpToTableSwitchCompat;

	private ImageView playerAvatar;

	@Override
	public void init(StockActivity stockActivity, LobbyDrawerSettings lobbyDrawerSettings, ScreenOrientation screenOrientation, CardSortType cardSortType) {
		super.init(stockActivity, lobbyDrawerSettings, screenOrientation, cardSortType);

		// Every drawer view is looked up under nav_view_left. If the layout lacks that id,
		// findViewById returns null and the next line throws.
		View navigationView = stockActivity.findViewById(R.id.nav_view_left);
		View logoutButton = navigationView.findViewById(R.id.navigation_item_logout_button);
		logoutButton.setOnClickListener(this);

		// The helpers assign the switch fields that updateMemberProfile and setupTableR2TControls
		// later use, so they must run before any profile or table update arrives.
		initKeepScreenOn(stockActivity, navigationView);
		initAutoMuck(navigationView);
		initWorldRun2Times(navigationView);
		initTableRun2Times(navigationView);
		initMute(stockActivity, navigationView);
		initJumpToTable(navigationView);
		initWarnFold(stockActivity, navigationView);
        initShowEmptySeat(stockActivity, navigationView);
        initSwipeToMove(stockActivity, navigationView);

		// Loaded once here and reused for every later avatar update.
		defaultPlayerAvatar = stockActivity.getResources().getDrawable(R.drawable.avatar_default);
		playerAvatar = navigationView.findViewById(R.id.navigation_item_user_avatar);
		playerAvatar.setOnClickListener(this);
		playerNickName = navigationView.findViewById(R.id.navigation_item_user_name);
		verified = navigationView.findViewById(R.id.navigation_item_user_verified);
		balance = navigationView.findViewById(R.id.navigation_item_available_number);
		points = navigationView.findViewById(R.id.navigation_item_points_number);
		moneyOnTable = navigationView.findViewById(R.id.navigation_item_on_table_number);

		View loyaltyContainer = navigationView.findViewById(R.id.loyalty_container);
		// The loyalty container and its divider both follow isShowLoyaltyPoints. GONE removes
		// their space, so the drawer closes up when points are hidden.
		int loyaltyVisibility = lobbyDrawerSettings.isShowLoyaltyPoints() ? View.VISIBLE : View.GONE;
		loyaltyContainer.setVisibility(loyaltyVisibility);

		View loyaltyDivider = navigationView.findViewById(R.id.loyalty_divider);
		loyaltyVisibility = lobbyDrawerSettings.isShowLoyaltyPoints() ? View.VISIBLE : View.GONE;
		loyaltyDivider.setVisibility(loyaltyVisibility);
	}

	@Override
	public void updateMemberProfile(Context context, String serverUrl, MemberProfileMessageData memberProfileMessageData, boolean requireVerification, boolean showVerifiedStatus) {
		// Without preference data the whole update is skipped, nickname and avatar included, so
		// the drawer keeps whatever it showed before.
		if (memberProfileMessageData.getPreferencesMessageData() == null) {
			return;
		}

		playerNickName.setText(memberProfileMessageData.getUsername());

		// The label only shows with the verified status to show. INVISIBLE keeps its space so the
		// layout does not shift.
		verified.setVisibility(showVerifiedStatus ? View.VISIBLE : View.INVISIBLE);
		verified.setText(getVerifiedMessage(context, memberProfileMessageData, requireVerification));

		ImageUtil.setAvatarImage(memberProfileMessageData.getAvatar(), serverUrl, playerAvatar, defaultPlayerAvatar);

		// The listeners from init stay attached. setChecked fires a listener when the state
		// changes, so applying these values sends the matching request whenever a switch differs
		// from its current position.
		boolean isAutoMuck = memberProfileMessageData.getPreferencesMessageData().isAutoMuck();
		boolean isRunItTwice = memberProfileMessageData.getPreferencesMessageData().isRunItTwice();
		boolean isJumpToTable = memberProfileMessageData.getPreferencesMessageData().isJumpToTable();

		autoMuckSwitchCompat.setChecked(isAutoMuck);
		run2TimesSwitchCompat.setChecked(isRunItTwice);
		jumpToTableSwitchCompat.setChecked(isJumpToTable);
	}

	@Override
	public void updateBalance(List<CurrencyBalanceData> balances, CurrencyData currencyData) {
		// Matches only entries with this currency's id. For CASH and POINTS, the last matching
		// entry wins and its label is set. CASH_ON_TABLE entries are summed by absolute value, so
		// -20 and 30 give 50. If no CASH or POINTS entry matches, that label keeps its old text.
		// An empty list still sets the on-table label, using zero.
		float moneyOnTableValue = 0f;
		for (CurrencyBalanceData balance : balances) {
			if (balance.getCurrencyId() == currencyData.getId() && balance.getType() == AccountType.CASH) {
				this.balance.setText(balance.getUserFriendlyValue());
			} else if (balance.getCurrencyId() == currencyData.getId() && balance.getType() == AccountType.POINTS) {
				points.setText(FormattingUtil.getFormattedValue(balance.getValue()));
			} else if (balance.getCurrencyId() == currencyData.getId() && balance.getType() == AccountType.CASH_ON_TABLE) {
				moneyOnTableValue += Math.abs(balance.getValue());
			}
		}

		moneyOnTable.setText(currencyData.getUserFriendlyValue(moneyOnTableValue, true));
	}

	/**
	 * Does nothing here. In this controller the drawer balances change only through the
	 * two-argument overload.
	 */
	@Override
	public void updateBalance(List<CurrencyBalanceData> balances, CurrencyData currencyData, boolean showLoyaltyPoints, LayoutInflater inflater) {
	}

	@Override
	public void updateAvatar(AvatarUploadData avatarUploadData, String url) {
		// Unlike updateMemberProfile, this overload takes the image name from the upload result.
		ImageUtil.setAvatarImage(avatarUploadData.getAvatarFilename(), url, playerAvatar, defaultPlayerAvatar);
	}

	@Override
	public void setupTableR2TControls(final TableData tableData) {
		// Each call replaces the listener, so toggles act on the most recently passed table. The
		// listener also writes the choice into the table's summary data, so later isRun2Times
		// reads match the switch.
		tableRun2TimesSwitchCompat.setOnCheckedChangeListener((compoundButton, isChecked) -> {
			if (isChecked) {
				stockActivity.sendMessage(SetRunItTwiceRequest.createSetRunItTwiceOn(tableData.getTableInformation().getId()));
				tableData.getTableSummariesData().setRun2Times(true);
			} else {
				stockActivity.sendMessage(SetRunItTwiceRequest.createSetRunItTwiceOff(tableData.getTableInformation().getId()));
				tableData.getTableSummariesData().setRun2Times(false);
			}
		});

		// The listener is attached before this call, so syncing to the table's value sends a
		// request for that table if the switch was in the other position.
		tableRun2TimesSwitchCompat.setChecked(tableData.getTableSummariesData().isRun2Times());
	}

	private void initAutoMuck(View view) {
		autoMuckSwitchCompat = view.findViewById(R.id.navigation_item_auto_muck);
		// Only the server request is made. The switch is restored from the profile in
		// updateMemberProfile, not from local storage.
		autoMuckSwitchCompat.setOnCheckedChangeListener(((compoundButton, isEnabled) -> stockActivity.sendMessage(SetAutoMuckRequest.create(isEnabled))));
	}

	private void initKeepScreenOn(AppCompatActivity activity, View view) {
		final SwitchCompat switchItem = view.findViewById(R.id.navigation_item_keep_screen_on);

		// Restores the stored preference and applies the window flag before a listener exists, so
		// this setChecked writes nothing back.
		if (PokerUtil.getKeepScreenOnStatus(activity)) {
			switchItem.setChecked(true);
			activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		} else {
			switchItem.setChecked(false);
			activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		}

		switchItem.setOnCheckedChangeListener((compoundButton, isEnabled) -> {
			if (isEnabled) {
				// The status is saved before recreate, because the recreated activity can only get
				// the choice back from storage.
				PokerUtil.putKeepScreenOnStatus(activity, true);
				activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			} else {
				PokerUtil.putKeepScreenOnStatus(activity, false);
				activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			}

			activity.recreate();
		});
	}

	private void initWorldRun2Times(View view) {
		run2TimesSwitchCompat = view.findViewById(R.id.navigation_item_run_2_times_world);
		run2TimesSwitchCompat.setOnCheckedChangeListener((compoundButton, isChecked) -> {
			if (isChecked) {
				// The calls without a table id are the account-wide form. The table form is used
				// in setupTableR2TControls.
				stockActivity.sendMessage(SetRunItTwiceRequest.createSetRunItTwiceOn());
			} else {
				stockActivity.sendMessage(SetRunItTwiceRequest.createSetRunItTwiceOff());
			}
		});
	}

	private void initTableRun2Times(View view) {
		// Only looked up here. Toggling it before setupTableR2TControls runs has no effect.
		tableRun2TimesSwitchCompat = view.findViewById(R.id.navigation_item_run_2_times_table);
	}

	private void initMute(AppCompatActivity activity, View view) {
		SwitchCompat switchItem = view.findViewById(R.id.navigation_item_mute);
		// The state is restored before the listener is attached, so start-up writes nothing.
		// Toggles are only stored on the device, with no server request.
		switchItem.setChecked(PokerUtil.getMuteStatus(activity));
		switchItem.setOnCheckedChangeListener((compoundButton, isEnabled) -> {
			PokerUtil.putMuteStatus(activity, isEnabled);
		});
	}

	private void initJumpToTable(View view) {
		jumpToTableSwitchCompat = view.findViewById(R.id.navigation_item_jump_to_table);
		jumpToTableSwitchCompat.setOnCheckedChangeListener((CompoundButton compoundButton, boolean isChecked) -> {
			stockActivity.sendMessage(SetJumpToTableRequest.create(isChecked));
		});
	}

	private void initWarnFold(AppCompatActivity activity, View view) {
		SwitchCompat switchItem = view.findViewById(R.id.navigation_item_warn_fold);
		// Works like the mute switch: the stored value is set first, then later toggles persist.
		switchItem.setChecked(PokerUtil.getWarnFoldStatus(activity));
		switchItem.setOnCheckedChangeListener((compoundButton, isEnabled) -> {
			PokerUtil.putWarnFoldStatus(activity, isEnabled);
		});
	}

    private void initShowEmptySeat(AppCompatActivity activity, View view) {
        SwitchCompat switchItem = view.findViewById(R.id.navigation_item_show_empty_seat);
        switchItem.setChecked(PokerUtil.getShowEmptySeatStatus(activity));
        switchItem.setOnCheckedChangeListener((compoundButton, isEnabled) -> {
            // The value is persisted before the local message is sent, so anything reading the
            // stored status on receipt sees the new value.
            PokerUtil.putShowEmptySeatStatus(activity, isEnabled);
            stockActivity.sendLocalMessage(LocalShowEmptySeatsRequest.create(isEnabled));
        });
    }

    private void initSwipeToMove(AppCompatActivity activity, View view) {
        SwitchCompat switchItem = view.findViewById(R.id.navigation_item_swipe_to_move);
        // Read and written through GestureController rather than PokerUtil, unlike the other
        // device-only switches.
        switchItem.setChecked(GestureController.getSwipeToMoveStatus(activity));
        switchItem.setOnCheckedChangeListener((compoundButton, isEnabled) -> {
            GestureController.putSwipeToMoveStatus(activity, isEnabled);
            stockActivity.sendLocalMessage(LocalSwipeToMoveRequest.create(isEnabled));
        });
    }

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.navigation_item_logout_button) {
			stockActivity.showPokerDialog(LogoutDialog.class);
		} else if (id == R.id.navigation_open_settings) {
			// Regular landscape opens the landscape settings drawer. Every other orientation opens
			// the portrait one.
			if (stockActivity.getScreenOrientation().isRegularLandscape()) {
				stockActivity.openDrawer(DrawerActor.TABLE_LANDSCAPE_SETTINGS);
			} else {
				stockActivity.openDrawer(DrawerActor.TABLE_PORTRAIT_SETTINGS);
			}
		} else if (id == R.id.navigation_item_user_avatar) {
			stockActivity.showPokerDialog(AvatarUploadMethodDialog.class);
		}
	}
}
