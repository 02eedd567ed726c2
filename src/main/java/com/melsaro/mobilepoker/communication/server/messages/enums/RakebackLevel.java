package com.melsaro.mobilepoker.communication.server.messages.enums;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.melsaro.mobilepoker.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Rakeback rank of a member, from PlayerLevelStatusData's "Level". The values are consecutive and
 * DIAMOND is the top rank, so the next rank of a level is the one with value + 1.
 */
public enum RakebackLevel {

    BRONZE(1, R.string.rakeback_level_bronze, R.color.rakeback_level_bronze),
    SILVER(2, R.string.rakeback_level_silver, R.color.rakeback_level_silver),
    GOLD(3, R.string.rakeback_level_gold, R.color.rakeback_level_gold),
    PLATINUM(4, R.string.rakeback_level_platinum, R.color.rakeback_level_platinum),
    DIAMOND(5, R.string.rakeback_level_diamond, R.color.rakeback_level_diamond),
    ;

    private final int value;
    private final int stringRes;
    private final int colorRes;

    private static final Map<Integer, RakebackLevel> byValue = new HashMap<Integer, RakebackLevel>();

    static {
        for (RakebackLevel rakebackLevel : RakebackLevel.class.getEnumConstants()) {
            RakebackLevel.byValue.put(rakebackLevel.value, rakebackLevel);
        }
    }

    RakebackLevel(int value, int stringRes, int colorRes) {
        this.value = value;
        this.stringRes = stringRes;
        this.colorRes = colorRes;
    }

    /**
     * Returns null for a value with no constant.
     */
    public static RakebackLevel getByValue(int value) {
        return RakebackLevel.byValue.get(value);
    }

    public String getStringValue(Context context) {
        return context.getString(stringRes);
    }

    public int getColor(Context context) {
        return ContextCompat.getColor(context, colorRes);
    }
}
