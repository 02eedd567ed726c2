/*
 * Callback for the currency-package shop: one method delivers the package list, and the other two
 * report how a purchase ended.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyPackage;

import java.util.List;

/**
 * The shop page of currency packages.
 */
public interface BuyRingChipsCallback extends Callback {

    void onCurrencyPackages(List<CurrencyPackage> currencyPackages);

    void onBuyCurrencyPackageSuccess();

    void onNotEnoughFunds();
}
