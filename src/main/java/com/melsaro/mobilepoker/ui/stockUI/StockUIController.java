package com.melsaro.mobilepoker.ui.stockUI;

import android.view.View;

/**
 * Base of a controller that fills one part of a screen with data of type T.
 */
public abstract class StockUIController<T> {

    /**
     * Null for the controllers' Null stand-ins.
     */
    protected final StockActivity stockActivity;

    public StockUIController(StockActivity stockActivity) {
        this.stockActivity = stockActivity;
    }

    public abstract void initView(View view);

    public abstract void updateData(T data);
}
