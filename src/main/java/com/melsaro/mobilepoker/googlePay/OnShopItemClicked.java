package com.melsaro.mobilepoker.googlePay;

/**
 * Told which shop item the user tapped.
 */
public interface OnShopItemClicked {
    void onBuy(int position);
}
