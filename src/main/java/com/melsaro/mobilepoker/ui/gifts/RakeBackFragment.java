/*
 * Keeps only the gifts whose type value maps to RAKE_BACK, in the order they were given, and
 * returns a new empty list rather than null when the input is null.
 */
package com.melsaro.mobilepoker.ui.gifts;

import com.melsaro.mobilepoker.communication.server.messages.data.GiftData;

import java.util.ArrayList;
import java.util.List;

/**
 * Gifts tab with the rake-back gifts only.
 */
public class RakeBackFragment extends GiftsFragment {

    @Override
    protected List<GiftData> getFilteredGifts(List<GiftData> gifts) {
        List<GiftData> filtered = new ArrayList<>();
        if (gifts != null) {
            for (GiftData gift : gifts) {
                if (GiftType.getByValue(gift.getType()) == GiftType.RAKE_BACK) {
                    filtered.add(gift);
                }
            }
        }
        return filtered;
    }
}
