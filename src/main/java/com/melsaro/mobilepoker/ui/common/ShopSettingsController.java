/*
 * Wires the shop entry of the navigation. init keeps the StockActivity for subclasses, finds the
 * shop view and makes a click on it open ShopActivity. showShop later shows or hides that view, so
 * init must come first.
 */
package com.melsaro.mobilepoker.ui.common;

import android.view.View;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.model.LobbyDrawerSettings;
import com.melsaro.mobilepoker.ui.shop.ShopActivity;
import com.melsaro.mobilepoker.ui.stockUI.PokerActivityCreator;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.table.data.CardSortType;

public class ShopSettingsController {

    private View shopButton;
    protected StockActivity stockActivity;

    public void init(StockActivity stockActivity, LobbyDrawerSettings lobbyDrawerSettings, ScreenOrientation screenOrientation, CardSortType sortType) {
        this.stockActivity = stockActivity;
        // The layout must contain this id, because the result is used on the next line with no
        // null check.
        this.shopButton = stockActivity.findViewById(R.id.navigation_item_shop);
        shopButton.setOnClickListener(view -> stockActivity.startPokerActivity(PokerActivityCreator.create(stockActivity, ShopActivity.class)));
    }

    public void showShop(boolean shouldShow) {
        // Uses GONE rather than INVISIBLE, so the hidden button takes no layout space.
        shopButton.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
    }

    public void onNoMoney() {
    }
}
