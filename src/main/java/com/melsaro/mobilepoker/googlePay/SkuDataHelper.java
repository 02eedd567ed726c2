/*
 * Keeps three parallel arrays, so the sku at an index shares that index with its chip amount and
 * picture; each lookup finds the index in the sku list.
 */
package com.melsaro.mobilepoker.googlePay;

import com.melsaro.mobilepoker.R;

import java.util.Arrays;
import java.util.List;

/**
 * The skus the shop offers on Google Play, and the chip amount and picture of each.
 */
public final class SkuDataHelper {

    private static final String[] SKUS = {"chips_small", "chips_medium", "chips_large"};
    private static final String[] AMOUNTS = {"10,000", "50,000", "250,000"};
    private static final int[] IMAGES = {R.drawable.shop_chips_small, R.drawable.shop_chips_medium,
            R.drawable.shop_chips_large};

    private SkuDataHelper() {
    }

    public static List<String> getSkuList() {
        return Arrays.asList(SKUS);
    }

    static String getAmount(String sku) {
        int index = getSkuList().indexOf(sku);
        // An unknown sku gives an empty amount; "chips_medium" is at index 1, which gives
        // "50,000".
        return index < 0 ? "" : AMOUNTS[index];
    }

    static int getImageId(String sku) {
        int index = getSkuList().indexOf(sku);
        // An unknown sku takes the first picture rather than failing.
        return index < 0 ? IMAGES[0] : IMAGES[index];
    }
}
