package com.melsaro.mobilepoker.util;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Number formatting for labels: grouped amounts, percentages and order numbers, and the reverse
 * for amounts typed by the user.
 */
public final class FormattingUtil {

    private static final DecimalFormatSymbols SYMBOLS = DecimalFormatSymbols.getInstance(Locale.US);

    private FormattingUtil() {
    }

    /** 1st, 2nd, 3rd, 4th ... 11th, 12th, 13th ... 21st. */
    public static String formatOrderNumber(int number) {
        int lastTwoDigits = number % 100;
        if (lastTwoDigits >= 11 && lastTwoDigits <= 13) {
            return number + "th";
        }
        switch (number % 10) {
            case 1:
                return number + "st";
            case 2:
                return number + "nd";
            case 3:
                return number + "rd";
            default:
                return number + "th";
        }
    }

    /** 1234567 gives "1,234,567". */
    public static String getFormattedValue(long value) {
        return new DecimalFormat("#,##0", SYMBOLS).format(value);
    }

    /** At most two decimals: 12.5 gives "12.5", 1234 gives "1,234". */
    public static String getFormattedValue(double value) {
        return new DecimalFormat("#,##0.##", SYMBOLS).format(value);
    }

    /** Reads a typed amount, ignoring grouping and anything but digits and the point; 0 when empty. */
    public static double getValueFromString(String text) {
        String digits = text == null ? "" : text.replaceAll("[^0-9.]", "");
        if (digits.isEmpty() || digits.equals(".")) {
            return 0;
        }
        try {
            return Double.parseDouble(digits);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
