/*
 * Drives a settings drawer or panel. Subclasses get profile, avatar, balance and status updates
 * through the update methods. onClick turns each handled click into a dialog, a new activity or an
 * opened drawer on the StockActivity held by the parent class. The parent's init stores that
 * activity, so init must run before onClick or showShop. Verification text comes either from a
 * three-state member status or from a plain verified flag. In the nested Null class every
 * overridden method has an empty body.
 */
package com.melsaro.mobilepoker.ui.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.AvatarUploadData;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.MemberProfileMessageData;
import com.melsaro.mobilepoker.communication.server.messages.data.PlayerLevelStatusData;
import com.melsaro.mobilepoker.communication.server.messages.enums.MemberStatus;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CurrencyBalanceData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.StatsPlayerOnlineData;
import com.melsaro.mobilepoker.model.LobbyDrawerSettings;
import com.melsaro.mobilepoker.theme.ui.changetheme.ChangeSkinActivity;
import com.melsaro.mobilepoker.ui.about.AboutActivity;
import com.melsaro.mobilepoker.ui.cashier.CashierActivity;
import com.melsaro.mobilepoker.ui.changePassword.ChangePasswordActivity;
import com.melsaro.mobilepoker.ui.contactUs.ContactUsActivity;
import com.melsaro.mobilepoker.ui.customize.buttons.CustomizeButtonsActivity;
import com.melsaro.mobilepoker.ui.customize.skin.CustomizeSkinActivity;
import com.melsaro.mobilepoker.ui.dialogs.AvatarUploadMethodDialog;
import com.melsaro.mobilepoker.ui.dialogs.LogoutDialog;
import com.melsaro.mobilepoker.ui.dialogs.RakebackLevelDialog;
import com.melsaro.mobilepoker.ui.drawer.DrawerActor;
import com.melsaro.mobilepoker.ui.gifts.GiftsDialog;
import com.melsaro.mobilepoker.ui.selfExclude.SelfExcludeActivity;
import com.melsaro.mobilepoker.ui.stockUI.PokerActivityCreator;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.table.data.CardSortType;

import java.util.List;

public abstract class SettingsViewController extends ShopSettingsController implements View.OnClickListener {

    /**
     * Every concrete subclass, Null included, must implement this, updateAvatar and updateBalance.
     * getVerifiedMessage below builds the verification label from the same profile data.
     */
    public abstract void updateMemberProfile(Context context, String mediaBaseUrl, MemberProfileMessageData memberProfileData, boolean useThreeStateStatus, boolean showVerifiedLabel);

    /**
     * Optional hook with an empty default body. It, updateTableCount, updateMemberRakebackLevel
     * and updatePlayerStatusVisibility do nothing unless a subclass overrides them.
     */
    public void updatePlayerOnline(StatsPlayerOnlineData statsPlayerOnlineData) {}

    public abstract void updateAvatar(AvatarUploadData avatarUploadData, String mediaBaseUrl);

    public void updateTableCount(int value) {}

    /**
     * The inflater comes from the caller, so this class keeps none of its own. The balances and
     * the selected currency arrive together in one call.
     */
    public abstract void updateBalance(List<CurrencyBalanceData> currencyBalances, CurrencyData currency, boolean showPoints, LayoutInflater layoutInflater);

    public void updateMemberRakebackLevel(PlayerLevelStatusData levelData, boolean showRakeback) {}

    public void updatePlayerStatusVisibility(boolean showTables, boolean showRing, boolean showTournament, boolean showIdles, boolean showPlayersConnected) {}

    /**
     * With showVerificationStatus true, the numeric status picks among three texts. Otherwise the
     * boolean isVerified picks one of two. memberProfileData must be non-null in both branches.
     */
    protected String getVerifiedMessage(Context context, MemberProfileMessageData memberProfileData, boolean showVerificationStatus) {
        if (showVerificationStatus) {
            return getVerifiedMessageForStatus(context, memberProfileData.getStatus());
        } else {
            return memberProfileData.isVerified() ? context.getString(R.string.verified) : context.getString(R.string.unverified);
        }
    }

    /**
     * Public, so a caller holding only a status code gets the same text. For example, a code that
     * getByValue maps to PENDING yields the verification_pending string.
     */
    public String getVerifiedMessageForStatus(Context context, int memberStatus) {
        MemberStatus status = MemberStatus.getByValue(memberStatus);
        if (null != status) {
            switch (status) {
                case UNVERIFIED:
                    return context.getString(R.string.unverified);
                case PENDING:
                    return context.getString(R.string.verification_pending);
                case VERIFIED:
                    return context.getString(R.string.verified);
            }
        }

        // Reached when getByValue gives null or when a constant matches none of the three cases.
        // Callers then get an empty label rather than null.
        return "";
    }

    /**
     * Dispatches on the clicked view's id, and ids not listed are ignored. Every branch uses
     * stockActivity, which stays null until init has run.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.navigation_item_logout:
                stockActivity.showPokerDialog(LogoutDialog.class);
                break;
            case R.id.navigation_item_self_exclusion:
                // Each screen opens through PokerActivityCreator.create with the StockActivity as
                // the starting point, and every activity branch below follows the same pattern.
                stockActivity.startPokerActivity(PokerActivityCreator.create(stockActivity, SelfExcludeActivity.class));
                break;
            case R.id.navigation_item_hand_history:
                // Hand history is not an activity here: it opens the drawer identified by
                // DrawerActor.HAND_ID.
                stockActivity.openDrawer(DrawerActor.HAND_ID);
                break;
            case R.id.navigation_item_customize_buttons:
                stockActivity.startPokerActivity(PokerActivityCreator.create(stockActivity, CustomizeButtonsActivity.class));
                break;
            case R.id.navigation_item_customize_skin:
                stockActivity.startPokerActivity(PokerActivityCreator.create(stockActivity, CustomizeSkinActivity.class));
                break;
            case R.id.navigation_item_change_skin:
                stockActivity.startPokerActivity(PokerActivityCreator.create(stockActivity, ChangeSkinActivity.class));
                break;
            case R.id.navigation_item_change_password:
                stockActivity.startPokerActivity(PokerActivityCreator.create(stockActivity, ChangePasswordActivity.class));
                break;
            case R.id.navigation_item_about:
                stockActivity.startPokerActivity(PokerActivityCreator.create(stockActivity, AboutActivity.class));
                break;
            case R.id.navigation_item_contact_us:
                stockActivity.startPokerActivity(PokerActivityCreator.create(stockActivity, ContactUsActivity.class));
                break;
            case R.id.navigation_item_user_avatar:
                stockActivity.showPokerDialog(AvatarUploadMethodDialog.class);
                break;
            case R.id.navigation_item_cashier:
                stockActivity.startPokerActivity(PokerActivityCreator.create(stockActivity, CashierActivity.class));
                break;
            case R.id.navigation_item_gifts:
                stockActivity.showPokerDialog(GiftsDialog.class);
                break;
            // Both rakeback containers share one branch, so tapping either one shows
            // RakebackLevelDialog.
            case R.id.rakebackContainer:
            case R.id.maxRakebackContainer:
                stockActivity.showPokerDialog(RakebackLevelDialog.class);
                break;

            case R.id.navigation_open_settings:
                // Any landscape variant opens the landscape settings drawer, and every other
                // orientation opens the portrait one.
                if (stockActivity.getScreenOrientation().isAnyLandscape()) {
                    stockActivity.openDrawer(DrawerActor.LOBBY_LANDSCAPE_SETTINGS);
                } else {
                    stockActivity.openDrawer(DrawerActor.LOBBY_PORTRAIT_SETTINGS);
                }
                break;
        }
    }

    /**
     * Its init does not call super.init, so stockActivity and the shop button stay null. showShop
     * and onClick are therefore overridden too, because the inherited versions would dereference
     * those null fields.
     */
    public static class Null extends SettingsViewController {

        @Override
        public void init(StockActivity stockActivity, LobbyDrawerSettings lobbyDrawerSettings, ScreenOrientation screenOrientation, CardSortType sortType) {

        }

        @Override
        public void updateMemberProfile(final Context context, final String mediaBaseUrl, final MemberProfileMessageData memberProfileData, boolean useThreeStateStatus, boolean showVerifiedLabel) {

        }

        @Override
        public void updateBalance(final List<CurrencyBalanceData> currencyBalances, final CurrencyData currency, boolean showPoints, LayoutInflater layoutInflater) {
        }

        @Override
        public void onClick(View view) {
        }

        @Override
        public void showShop(boolean shouldShow) {

        }

        @Override
        public void onNoMoney() {

        }

        @Override
        public void updateMemberRakebackLevel(PlayerLevelStatusData levelData, boolean showRakeback) {

        }

        @Override
        public void updateAvatar(AvatarUploadData avatarUploadData, String mediaBaseUrl) {

        }
    }
}
