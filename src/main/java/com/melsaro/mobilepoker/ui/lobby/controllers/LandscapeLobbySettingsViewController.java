/*
 * Fills the landscape drawer's header and balance rows. init runs the shared drawer setup first
 * and then looks up the extra views inside the left navigation view. The two update methods write
 * member and balance data into those views, so they depend on init having run.
 */
package com.melsaro.mobilepoker.ui.lobby.controllers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.MemberProfileMessageData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CurrencyBalanceData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.enums.AccountType;
import com.melsaro.mobilepoker.model.LobbyDrawerSettings;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.table.data.CardSortType;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;
import com.melsaro.mobilepoker.util.FormattingUtil;
import com.melsaro.mobilepoker.util.ImageUtil;

import java.util.List;

/**
 * Landscape drawer. It adds the username, a verified label and the cash, points and in-play values
 * of the active currency to the shared lobby drawer.
 */
public class LandscapeLobbySettingsViewController extends LobbySettingsViewController {
    private PokerTextView playerNickName;
    private PokerTextView verified;
    private PokerTextView balance;
    private PokerTextView points;
    private PokerTextView moneyOnTable;
    private View loyaltyContainer;

    @Override
    public void init(final StockActivity activity, final LobbyDrawerSettings drawerSettings, final ScreenOrientation orientation, final CardSortType cardSortType) {
        // The shared drawer setup runs before these lookups.
        super.init(activity, drawerSettings, orientation, cardSortType);
        // The lookups go through the left navigation view rather than the activity, so the ids are
        // resolved only within the drawer.
        final View navView = activity.findViewById(R.id.nav_view_left);
        playerNickName = navView.findViewById(R.id.navigation_item_user_name);
        verified = navView.findViewById(R.id.navigation_item_user_verified);
        balance = navView.findViewById(R.id.navigation_item_available_number);
        points = navView.findViewById(R.id.navigation_item_points_number);
        moneyOnTable = navView.findViewById(R.id.navigation_item_on_table_number);
        loyaltyContainer = navView.findViewById(R.id.loyalty_container);
    }

    /**
     * Same meaning of the arguments as in the portrait drawer: the three-state verified message
     * and the label's visibility.
     */
    @Override
    public void updateMemberProfile(final Context context, final String mediaBaseUrl, final MemberProfileMessageData memberProfileMessageData, final boolean useThreeStateStatus, final boolean showVerifiedLabel) {
        playerNickName.setText(memberProfileMessageData.getUsername());
        // INVISIBLE keeps the label's space, so the header does not shift when the label toggles;
        // the text is set either way.
        verified.setVisibility(showVerifiedLabel ? View.VISIBLE : View.INVISIBLE);
        verified.setText(getVerifiedMessage(context, memberProfileMessageData, useThreeStateStatus));
        ImageUtil.setAvatarImage(memberProfileMessageData.getAvatar(), mediaBaseUrl, playerAvatar, defaultPlayerAvatar);
    }

    /**
     * Only the active currency's accounts count; money on tables is summed as magnitudes.
     */
    @Override
    public void updateBalance(final List<CurrencyBalanceData> accounts, final CurrencyData activeCurrency, final boolean showPoints, final LayoutInflater layoutInflater) {
        // showPoints only toggles the points row; the points text is still written below whenever
        // a POINTS account is present.
        loyaltyContainer.setVisibility(showPoints ? View.VISIBLE : View.GONE);
        // Summed over every CASH_ON_TABLE account of the active currency as absolute values; for
        // example, 300 and -200 give 500.
        long moneyOnTableValue = 0;
        for (CurrencyBalanceData account : accounts) {
            // Accounts are matched to the active currency by id, so each row shows only that
            // currency.
            if (account.getCurrencyId() != activeCurrency.getId()) {
                continue;
            }
            // A CASH or POINTS row keeps its old text when no matching account is in the list.
            // Money on table is always rewritten, and shows 0 when there is no such account.
            if (account.getType() == AccountType.CASH) {
                balance.setText(account.getFriendlyValue(true));
            } else if (account.getType() == AccountType.POINTS) {
                points.setText(FormattingUtil.getFormattedValue(account.getValue()));
            } else if (account.getType() == AccountType.CASH_ON_TABLE) {
                moneyOnTableValue += Math.abs(account.getValue());
            }
        }
        // Formatted through the active currency, while points use the plain number formatter.
        moneyOnTable.setText(activeCurrency.getUserFriendlyValue(moneyOnTableValue, true));
    }
}
