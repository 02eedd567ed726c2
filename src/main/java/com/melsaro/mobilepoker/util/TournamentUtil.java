package com.melsaro.mobilepoker.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Date and countdown texts of the tournament screens.
 */
public final class TournamentUtil {

    private static final String DATE_PATTERN = "dd/MM/yyyy HH:mm";

    private TournamentUtil() {
    }

    public static String dateToString(Date date) {
        return new SimpleDateFormat(DATE_PATTERN, Locale.getDefault()).format(date);
    }

    /**
     * The time left as "mm:ss", or "hh:mm:ss" from one hour on. With showDays, whole days are
     * written before it as "2d "; without, the hours go on counting past 24.
     */
    public static String printDifference(long millis, boolean showDays) {
        long totalSeconds = Math.max(0, TimeUnit.MILLISECONDS.toSeconds(millis));
        long days = showDays ? totalSeconds / TimeUnit.DAYS.toSeconds(1) : 0;
        long rest = totalSeconds - days * TimeUnit.DAYS.toSeconds(1);
        long hours = rest / 3600;
        long minutes = (rest % 3600) / 60;
        long seconds = rest % 60;
        String time = hours > 0
                ? String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds)
                : String.format(Locale.US, "%02d:%02d", minutes, seconds);
        return days > 0 ? days + "d " + time : time;
    }
}
