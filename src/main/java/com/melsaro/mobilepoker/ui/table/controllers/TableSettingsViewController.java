/*
 * Configures the table screen's top-bar buttons and its settings drawer. `init` first runs the
 * base setup, then wires the settings and home buttons. It then binds the never-rabbit-hunt, card
 * sort and the two BBs controls in the left navigation view to their stored values. Changes are
 * written to storage, and card sort and BBs changes also send local messages. Subclasses supply
 * balance, profile, avatar and R2T controls, and `Null` ignores every call.
 */
package com.melsaro.mobilepoker.ui.table.controllers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.appcompat.widget.SwitchCompat;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalBBsRingRequest;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalBBsTournamentRequest;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalCardSortRequest;
import com.melsaro.mobilepoker.communication.server.messages.data.AvatarUploadData;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.MemberProfileMessageData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CurrencyBalanceData;
import com.melsaro.mobilepoker.model.LobbyDrawerSettings;
import com.melsaro.mobilepoker.ui.common.SettingsViewController;
import com.melsaro.mobilepoker.ui.drawer.DrawerActor;
import com.melsaro.mobilepoker.ui.lobby.LobbyActivity;
import com.melsaro.mobilepoker.ui.stockUI.PokerActivityCreator;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.table.data.CardSortType;
import com.melsaro.mobilepoker.ui.table.data.TableData;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;
import com.melsaro.mobilepoker.util.AndroidUtil;
import com.melsaro.mobilepoker.util.PokerUtil;

import java.util.List;

@SuppressWarnings("WeakerAccess")
public abstract class TableSettingsViewController extends SettingsViewController {
    private PokerTextView cardSortTextView;
    private RadioGroup cardSortTypeRadioGroup;
    /**
     * Copied from the settings in `init`; while false, `updateCardSortingVisibility` does nothing.
     */
    private boolean cardSortingEnabled;

    /**
     * The flag is read only after `initCardSort` has found the views, so the visibility call right
     * after it acts on real views. When sorting is disabled, the views keep the visibility set in
     * the layout.
     */
    public void init(StockActivity stockActivity, LobbyDrawerSettings settings, ScreenOrientation orientation, CardSortType cardSortType) {
        super.init(stockActivity, settings, orientation, cardSortType);

        ImageView settingsButton = stockActivity.findViewById(R.id.navigation_open_settings);
        settingsButton.setBackground(stockActivity.getResources().getDrawable(R.drawable.top_bar_settings));
        // The landscape settings drawer opens only for regular landscape; every other orientation
        // opens the portrait one.
        settingsButton.setOnClickListener((view) -> {
            if (orientation.isRegularLandscape()) {
                stockActivity.openDrawer(DrawerActor.TABLE_LANDSCAPE_SETTINGS);
            } else {
                stockActivity.openDrawer(DrawerActor.TABLE_PORTRAIT_SETTINGS);
            }
        });

        ImageView homeButton = stockActivity.findViewById(R.id.navigation_home_button);
        homeButton.setBackground(stockActivity.getResources().getDrawable(R.drawable.top_bar_add));
        homeButton.setOnClickListener((view) -> stockActivity.startPokerActivity(PokerActivityCreator.create(stockActivity, LobbyActivity.class)));

        View navView = stockActivity.findViewById(R.id.nav_view_left);
        initNeverRabbitHunt(stockActivity, navView);
        initCardSort(navView, cardSortType);
        initBBsRing(navView);
        initBBsTournament(navView);

        cardSortingEnabled = settings.isCardSortingEnabled();
        updateCardSortingVisibility(cardSortingEnabled);
    }

    /**
     * The switch starts from the stored tournament BBs flag. The request is created without the
     * new value, so the flag is saved before the message is sent.
     */
    private void initBBsTournament(View nvView) {
        SwitchCompat switchCompat = nvView.findViewById(R.id.navigation_item_bbs_tournament);
        final Context context = nvView.getContext();
        switchCompat.setChecked(PokerUtil.getBBsTournamentStatus(context));
        switchCompat.setOnCheckedChangeListener((buttonView, isChecked) -> {
            PokerUtil.putBBsTournamentStatus(context, isChecked);
            stockActivity.sendLocalMessage(LocalBBsTournamentRequest.create());
        });
    }

    /**
     * Same pattern as the tournament switch, but for ring games, with its own stored flag and
     * request.
     */
    private void initBBsRing(View nvView) {
        SwitchCompat switchCompat = nvView.findViewById(R.id.navigation_item_bbs_ring);
        final Context context = nvView.getContext();
        switchCompat.setChecked(PokerUtil.getBBsRingStatus(context));
        switchCompat.setOnCheckedChangeListener((buttonView, isChecked) -> {
            PokerUtil.putBBsRingStatus(context, isChecked);
            stockActivity.sendLocalMessage(LocalBBsRingRequest.create());
        });
    }

    private void initCardSort(View navigationView, CardSortType cardSortType) {
        cardSortTypeRadioGroup = navigationView.findViewById(R.id.cardSortTypeRadioGroup);
        cardSortTextView = navigationView.findViewById(R.id.cardSortTextView);
        // Checking the initial button before the listener is attached keeps `init` from sending a
        // card sort request.
        cardSortTypeRadioGroup.check(getRadioButtonId(cardSortType));
        cardSortTypeRadioGroup.setOnCheckedChangeListener(
                (group, checkedId) -> stockActivity.sendLocalMessage(LocalCardSortRequest.create(getCardSortType(checkedId)))
        );
    }

    /**
     * Acts only when sorting was enabled in `init`; otherwise every call is ignored, so the sort
     * row cannot be shown at runtime.
     */
    public void updateCardSortingVisibility(boolean isVisible) {
        if (cardSortingEnabled) {
            if (isVisible) {
                AndroidUtil.showView(cardSortTypeRadioGroup);
                AndroidUtil.showView(cardSortTextView);
            } else {
                AndroidUtil.hideView(cardSortTypeRadioGroup);
                AndroidUtil.hideView(cardSortTextView);
            }
        }
    }

    /**
     * `DEFAULT`, and any value not listed, selects the default radio button.
     */
    private int getRadioButtonId(CardSortType cardSortType) {
        switch (cardSortType) {
            case HIGH_TO_LOW:
                return R.id.sortHighToLowRadioButton;
            case LOW_TO_HIGH:
                return R.id.sortLowToHighRadioButton;
            case BY_SUIT:
                return R.id.sortBySuitRadioButton;
            case DEFAULT:
            default:
                return R.id.sortDefaultRadioButton;
        }
    }

    /**
     * Inverse of `getRadioButtonId`, so `BY_SUIT` maps to its button and back to `BY_SUIT`. Any
     * unrecognised id maps to `DEFAULT`.
     */
    private CardSortType getCardSortType(int checkedId) {
        switch (checkedId) {
            case R.id.sortDefaultRadioButton:
                return CardSortType.DEFAULT;
            case R.id.sortHighToLowRadioButton:
                return CardSortType.HIGH_TO_LOW;
            case R.id.sortLowToHighRadioButton:
                return CardSortType.LOW_TO_HIGH;
            case R.id.sortBySuitRadioButton:
                return CardSortType.BY_SUIT;
            default:
                return CardSortType.DEFAULT;
        }
    }

    /**
     * Unlike the BBs switches, a change here is only stored and no local message is sent.
     */
    private void initNeverRabbitHunt(StockActivity stockActivity, View navigationView) {
        SwitchCompat switchCompat = navigationView.findViewById(R.id.navigation_item_never_rabbit_hunt);
        switchCompat.setChecked(PokerUtil.getNeverRabbitHuntStatus(stockActivity));
        switchCompat.setOnCheckedChangeListener((buttonView, isChecked) -> PokerUtil.putNeverRabbitHuntStatus(stockActivity, isChecked)
        );
    }

    public abstract void updateBalance(List<CurrencyBalanceData> currencyBalances, CurrencyData currencyData);

    @Override
    public abstract void updateMemberProfile(Context context, String avatarUrl, MemberProfileMessageData memberProfileData, boolean requireVerification, boolean showVerifiedStatus);

    @Override
    public abstract void updateAvatar(AvatarUploadData avatarData, String avatarUrl);

    /**
     * Subclasses set up the table's R2T controls from the table data.
     */
    public abstract void setupTableR2TControls(TableData tableData);

    /**
     * No-op controller: even `init` does nothing, so no buttons, switches or listeners are bound.
     * The balance, profile, avatar and card sort calls are all ignored.
     */
    public static class Null extends TableSettingsViewController {

        @Override
        public void init(StockActivity activity, LobbyDrawerSettings lobbyDrawerSettings, ScreenOrientation screenOrientation, CardSortType cardSortType) {

        }

        @Override
        public void updateBalance(List<CurrencyBalanceData> currencyBalances, CurrencyData currencyData) {

        }

        /**
         * Overload declared by the base settings controller, taking a loyalty-points flag and an
         * inflater; also ignored here.
         */
        @Override
        public void updateBalance(List<CurrencyBalanceData> currencyBalances, CurrencyData currencyData, boolean 
                showLoyaltyPoints, LayoutInflater inflater) {

        }

        @Override
        public void updateCardSortingVisibility(boolean isVisible) {

        }

        @Override
        public void onClick(View v) {

        }

        @Override
        public void updateMemberProfile(Context context, String avatarUrl, MemberProfileMessageData memberProfileData, boolean requireVerification, boolean showVerifiedStatus) {

        }

        @Override
        public void updateAvatar(AvatarUploadData avatarData, String avatarUrl) {

        }

        @Override
        public void setupTableR2TControls(TableData tableData) {

        }
        
        @Override
        public void showShop(boolean showButton) {

        }
        
        @Override
        public void onNoMoney() {
            
        }
        
    }
}
