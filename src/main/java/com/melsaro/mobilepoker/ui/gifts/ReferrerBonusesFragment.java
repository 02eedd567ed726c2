/*
 * Hosts the referrer-bonuses tab by passing its lifecycle steps and callbacks on to a
 * ReferrerBonusUiController. createControllers builds the controller, createControllersView
 * attaches it to the root view, and initControllers gives it the default currency and the player's
 * member id. onGameServiceConnected then loads the default currency's bonuses. Later bonus lists
 * and unlock results from the server are passed straight through.
 */
package com.melsaro.mobilepoker.ui.gifts;

import android.view.View;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.GiftUnlockedData;
import com.melsaro.mobilepoker.communication.server.messages.data.RAFBonusData;
import com.melsaro.mobilepoker.ui.service.controlers.GiftUnlockCallback;
import com.melsaro.mobilepoker.ui.service.controlers.RAFBonusesAndGiftsCallback;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockFragment;

import java.util.List;

public class ReferrerBonusesFragment extends StockFragment implements RAFBonusesAndGiftsCallback, GiftUnlockCallback {

    private ReferrerBonusUiController referrerBonusUiController;

    @Override
    public void createControllers(ScreenOrientation screenOrientation) {
        super.createControllers(screenOrientation);
        referrerBonusUiController = new ReferrerBonusUiController(getStockActivity());
    }

    @Override
    protected void createControllersView(View rootView) {
        super.createControllersView(rootView);
        referrerBonusUiController.initView(rootView);
    }

    @Override
    public void initControllers(ScreenOrientation screenOrientation, PokerData pokerData) {
        super.initControllers(screenOrientation, pokerData);
        // This has to happen before rows are bound, because the controller formats amounts with
        // this currency and compares each bonus's member id with this id.
        referrerBonusUiController.init(pokerData.getDefaultCurrency(), pokerData.getMemberProfile().getId());
    }

    @Override
    protected void onGameServiceConnected(PokerData pokerData) {
        super.onGameServiceConnected(pokerData);
        CurrencyData currencyData = pokerData.getDefaultCurrency();
        // The first data comes from PokerData for the default currency; updateRAFBonusesAndGifts
        // later replaces it with whatever list arrives, and nothing here filters that list by
        // currency.
        referrerBonusUiController.updateData(
                pokerData.getRAFBonusesForCurrency(currencyData.getId())
        );
    }

    @Override
    public void updateRAFBonusesAndGifts(List<RAFBonusData> rafBonuses) {
        referrerBonusUiController.updateData(rafBonuses);
    }

    @Override
    public void giftUnlocked(GiftUnlockedData giftUnlockedData) {
        referrerBonusUiController.onGiftUnlocked(giftUnlockedData);
    }

    @Override
    protected int getLayout(ScreenOrientation screenOrientation) {
        return R.layout.fragment_bonuses_layout;
    }

}
