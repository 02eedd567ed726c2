package com.melsaro.mobilepoker.util;

import android.util.Log;

import com.melsaro.mobilepoker.BuildConfig;

/**
 * Debug logging, silent in release builds: the messages carry socket frames and credentials.
 */
public final class LoggingUtil {

    private LoggingUtil() {
    }

    public static void log(String tag, String message) {
        if (BuildConfig.DEBUG) {
            Log.d(tag, message);
        }
    }
}
