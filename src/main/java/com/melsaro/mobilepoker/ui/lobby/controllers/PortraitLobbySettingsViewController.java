/*
 * Adds the portrait drawer's header and balance list to the shared lobby drawer controller. init
 * first runs the shared binding, then finds the nickname, verified label and balance container
 * inside the left navigation view. updateMemberProfile fills the header. updateBalance rebuilds
 * the balance rows from scratch on each call, in a fixed order: cash, in play, optional points,
 * then a virtual currency row.
 */
package com.melsaro.mobilepoker.ui.lobby.controllers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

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
import com.melsaro.mobilepoker.util.ImageUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PortraitLobbySettingsViewController extends LobbySettingsViewController implements View.OnClickListener {
    private PokerTextView playerNickNameRightOfAvatar;
    private PokerTextView verifiedRightOfAvatar;
    private LinearLayout balanceContainer;

    @Override
    public void init(final StockActivity activity, final LobbyDrawerSettings drawerSettings, final ScreenOrientation orientation, final CardSortType cardSortType) {
        super.init(activity, drawerSettings, orientation, cardSortType);
        // The lookups are scoped to the left navigation view, so ids that repeat elsewhere in the
        // activity cannot be matched by mistake.
        final View navView = activity.findViewById(R.id.nav_view_left);
        playerNickNameRightOfAvatar = navView.findViewById(R.id.navPlayerNick_avatar);
        verifiedRightOfAvatar = navView.findViewById(R.id.navigation_item_user_verified_avatar);
        balanceContainer = navView.findViewById(R.id.balanceContainer);
    }

    @Override
    public void updateMemberProfile(final Context context, final String mediaBaseUrl, final MemberProfileMessageData memberProfileMessageData, final boolean useThreeStateStatus, final boolean showVerifiedLabel) {
        playerNickNameRightOfAvatar.setText(memberProfileMessageData.getUsername());
        // INVISIBLE keeps the label's space, so the nickname does not shift when the label is
        // hidden. The text is still set while the label is hidden.
        verifiedRightOfAvatar.setVisibility(showVerifiedLabel ? View.VISIBLE : View.INVISIBLE);
        verifiedRightOfAvatar.setText(getVerifiedMessage(context, memberProfileMessageData, useThreeStateStatus));
        ImageUtil.setAvatarImage(memberProfileMessageData.getAvatar(), mediaBaseUrl, playerAvatar, defaultPlayerAvatar);
    }

    @Override
    public void updateBalance(final List<CurrencyBalanceData> accounts, final CurrencyData activeCurrency, final boolean showPoints, final LayoutInflater layoutInflater) {
        // Clearing first means repeated calls replace the rows instead of adding duplicates.
        balanceContainer.removeAllViews();

        // Keyed by account type, so if two accounts in the active currency share a type, the later
        // one's row replaces the earlier one.
        Map<AccountType, View> accountViewsMap = new HashMap<>();
        final Context context = balanceContainer.getContext();
        CurrencyBalanceData virtualCurrency = null;
        long moneyOnTable = 0;
        for (CurrencyBalanceData currentAccount : accounts) {
            if (currentAccount.getCurrencyId() == activeCurrency.getId()) {
                // Money on tables is summed up and skips the virtual currency check
                if (currentAccount.getType() == AccountType.CASH_ON_TABLE) {
                    // Absolute values are added, so negative entries also count as money in play;
                    // for example, values of -500 and 300 add up to 800.
                    moneyOnTable += Math.abs(currentAccount.getValue());
                    continue;
                }
                accountViewsMap.put(currentAccount.getType(), getBalanceChild(currentAccount, layoutInflater, context));
            }
            // This check ignores the active currency, so the last virtual-currency account in the
            // list wins. Accounts skipped by the continue above never reach it.
            if (CurrencyData.isVirtualCurrency(currentAccount.getCurrencyId())) {
                virtualCurrency = currentAccount;
            }
        }

        // Of the mapped rows, only CASH and POINTS are ever read back and added to the container.
        View cashChild = accountViewsMap.get(AccountType.CASH);
        if (cashChild != null) {
            balanceContainer.addView(cashChild);
        }

        // The in-play row is always added, even when moneyOnTable is 0, and it always comes right
        // after the cash row.
        addMoneyOnTableChild(activeCurrency, moneyOnTable, layoutInflater);

        if (showPoints) {
            View pointsChild = accountViewsMap.get(AccountType.POINTS);
            if (pointsChild != null) {
                balanceContainer.addView(pointsChild);
            }
        }

        if (virtualCurrency != null) {
            addVirtualCurrency(virtualCurrency, layoutInflater);
        }
    }

    private void addVirtualCurrency(final CurrencyBalanceData currentAccount, final LayoutInflater layoutInflater) {
        // Inflated with no parent, so any layout params on the item's root in XML are dropped, and
        // addView gives the row the container's default params.
        final View balanceChild = layoutInflater.inflate(R.layout.navigation_lobby_balance_item, null);
        final PokerTextView balanceText = balanceChild.findViewById(R.id.balanceText);
        final PokerTextView balanceValue = balanceChild.findViewById(R.id.balanceValue);

        balanceText.setText(String.format("%s:", currentAccount.getCurrencyName()));
        balanceValue.setText(currentAccount.getFriendlyValue(true));
        balanceContainer.addView(balanceChild);
    }

    private void addMoneyOnTableChild(final CurrencyData activeCurrency, final long moneyOnTable, final LayoutInflater layoutInflater) {
        final View balanceChild = layoutInflater.inflate(R.layout.navigation_lobby_balance_item, null);
        final PokerTextView balanceText = balanceChild.findViewById(R.id.balanceText);
        final PokerTextView balanceValue = balanceChild.findViewById(R.id.balanceValue);
        balanceText.setText(R.string.in_play);
        // The summed amount is formatted through the active currency, because several accounts
        // feed it and no single account does.
        balanceValue.setText(activeCurrency.getUserFriendlyValue(moneyOnTable, true));
        balanceContainer.addView(balanceChild);
    }

    /**
     * Builds a row without attaching it; updateBalance decides whether and where the row is added.
     */
    private View getBalanceChild(final CurrencyBalanceData currentAccount, final LayoutInflater layoutInflater, final Context context) {
        final View balanceChild = layoutInflater.inflate(R.layout.navigation_lobby_balance_item, null);
        final PokerTextView balanceText = balanceChild.findViewById(R.id.balanceText);
        final PokerTextView balanceValue = balanceChild.findViewById(R.id.balanceValue);

        balanceText.setText(currentAccount.getCurrencyNamePretty(context));

        // Points are formatted with getRealValue(false); every other type uses
        // getFriendlyValue(true).
        if (currentAccount.getType() == AccountType.POINTS) {
            balanceValue.setText(currentAccount.getRealValue(false));
        }
        else {
            balanceValue.setText(currentAccount.getFriendlyValue(true));
        }

        return balanceChild;
    }
}
