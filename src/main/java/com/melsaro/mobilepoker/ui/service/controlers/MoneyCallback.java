package com.melsaro.mobilepoker.ui.service.controlers;

/**
 * A balance change; onNoMoney when the balance is zero.
 */
public interface MoneyCallback extends Callback {

    void onMoneyChanged(long money);

    void onNoMoney();
}
