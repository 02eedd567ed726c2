package com.melsaro.mobilepoker.util;

import android.content.pm.PackageManager;
import android.os.Build;

/**
 * Static helpers for device checks and common view, network and navigation tasks.
 */
public final class AndroidUtil {

    private AndroidUtil() {
    }

    public static boolean hasBluetooth(PackageManager packageManager) {
        return packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH);
    }

    public static boolean hasNFC(PackageManager packageManager) {
        return packageManager.hasSystemFeature(PackageManager.FEATURE_NFC);
    }

    /** True on the SDK's emulator images, judged by the build fields they set. */
    public static boolean isEmulator() {
        return Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.startsWith("unknown")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86")
                || Build.MANUFACTURER.contains("Genymotion")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || "google_sdk".equals(Build.PRODUCT);
    }
}
