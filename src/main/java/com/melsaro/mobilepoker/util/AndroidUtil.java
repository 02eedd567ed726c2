/*
 * Each helper here stands alone and keeps no state, so they can be called in any order. Feature
 * checks ask the PackageManager, the emulator guess reads the Build fields, connectivity and
 * keyboard work go through system services, and the view, browser and fragment helpers each wrap
 * one platform call.
 */
package com.melsaro.mobilepoker.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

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

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service is treated as being offline instead of failing.
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // With no active network, getActiveNetworkInfo returns null, and that counts as
        // unavailable. A network that is still connecting reports isConnected false, so it counts
        // as unavailable too.
        return networkInfo != null && networkInfo.isConnected();
    }

    public static void hideSoftKeyboard(Activity activity) {
        View focused = activity.getCurrentFocus();
        // Without a focused view there is no window token to pass, so there is no keyboard to
        // hide.
        if (focused == null) {
            return;
        }
        InputMethodManager inputMethodManager =
                (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(focused.getWindowToken(), 0);
        }
    }

    /** Takes the view out of the layout (GONE). */
    public static void hideView(View view) {
        view.setVisibility(View.GONE);
    }

    public static void showView(View view) {
        view.setVisibility(View.VISIBLE);
    }

    /** Opens the address in a browser. */
    public static void openUrl(Context context, String url) {
        // If no installed app handles the view intent, startActivity throws
        // ActivityNotFoundException to the caller.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static void replaceFragment(FragmentManager fragmentManager, Fragment fragment, int containerId,
                                       String tag, boolean addToBackStack) {
        FragmentTransaction transaction = fragmentManager.beginTransaction().replace(containerId, fragment, tag);
        if (addToBackStack) {
            // The back-stack entry takes the same name as the fragment tag, so popBackStack with
            // that tag returns to this state.
            transaction.addToBackStack(tag);
        }
        // The commit runs later on the main thread, not right away. Calling it after the manager
        // has saved its state throws IllegalStateException.
        transaction.commit();
    }
}
