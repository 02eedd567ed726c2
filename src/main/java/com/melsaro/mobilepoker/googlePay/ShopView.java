package com.melsaro.mobilepoker.googlePay;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Container of one shop item; a tap on it buys the item at its position.
 */
public class ShopView extends LinearLayout {

    public ShopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnClickListener(OnShopItemClicked listener, int position) {
        setOnClickListener(v -> listener.onBuy(position));
    }
}
