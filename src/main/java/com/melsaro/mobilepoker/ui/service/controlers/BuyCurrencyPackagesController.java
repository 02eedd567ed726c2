/*
 * Runs the currency-package shop. Package lists come from the server or from PokerData's cache and
 * are dispatched to the callbacks. A local buy is checked against the cash balance of the
 * package's currency before the purchase request goes out through the MessageHandler. A successful
 * purchase response only fires the success callback and does not refresh the package list itself.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.MessageHandler;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalBuyCurrencyPackageData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalShopCurrencyChangeData;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyPackage;
import com.melsaro.mobilepoker.communication.server.messages.requests.BuyCurrencyPackageRequest;
import com.melsaro.mobilepoker.communication.server.messages.requests.GetCurrencyPackagesRequest;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.BuyCurrencyPackageData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CurrencyBalanceData;
import com.melsaro.mobilepoker.ui.service.data.PokerData;

import java.util.ArrayList;
import java.util.List;

public class BuyCurrencyPackagesController extends DefaultController<BuyRingChipsCallback> {
    private final PokerData pokerData;
    private final MessageHandler messageHandler;

    public BuyCurrencyPackagesController(PokerData pokerData, MessageHandler messageHandler) {
        this.pokerData = pokerData;
        this.messageHandler = messageHandler;
    }

    @Override
    protected void handleCurrencyPackages(ArrayList<CurrencyPackage> currencyPackages) {
        dispatchData(callback -> callback.onCurrencyPackages(currencyPackages));
    }

    @Override
    protected void handleBuyCurrencyPackage(BuyCurrencyPackageData data) {
        dispatchData(BuyRingChipsCallback::onBuyCurrencyPackageSuccess);
    }

    @Override
    protected void handleLocalBuyCurrencyPackage(LocalBuyCurrencyPackageData data) {
        CurrencyPackage currencyPackage = pokerData.getCurrencyPackageForId(data.getPackageId());

        // An unknown package id is ignored silently, with no callback and no request.
        if (currencyPackage == null) {
            return;
        }

        CurrencyBalanceData balance = pokerData.getCashCurrencyBalance(currencyPackage.getCurrency());
        // A missing balance counts as 0, so any package with a positive cost reports not enough
        // funds.
        double balanceValue = balance != null ? balance.getValue() : 0;

        // The comparison is strict, so a cost equal to the balance is allowed. For example,
        // balance 10 and cost 10 sends the request.
        if (currencyPackage.getCostAmount() > balanceValue) {
            dispatchData(BuyRingChipsCallback::onNotEnoughFunds);
        } else {
            messageHandler.sendMessage(BuyCurrencyPackageRequest.create(currencyPackage.getId()));
        }
    }

    @Override
    protected void handleLocalShopCurrencyChange(LocalShopCurrencyChangeData data) {
        List<CurrencyPackage> currencyPackages = pokerData.getCurrencyPackagesForCurrency(data.getCurrencyId());

        // Null means nothing is cached for this currency, so the server is asked. An empty list
        // counts as cached and is dispatched as is.
        if (currencyPackages == null) {
            messageHandler.sendMessage(GetCurrencyPackagesRequest.create(data.getCurrencyId()));
        } else {
            dispatchData(callback -> callback.onCurrencyPackages(currencyPackages));
        }
    }
}
