/*
 * Keeps the running Application in a static field for getContext and, at startup, records whether
 * the device has neither Bluetooth nor NFC, or is detected as an emulator. The results sit in
 * public static flags that other code can read once onCreate has run.
 */
package com.melsaro.mobilepoker;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

import com.melsaro.mobilepoker.util.AndroidUtil;

public class PokerApplication extends Application {

    public static boolean isAppRunningOnEmulator;
    public static boolean noBluetoothNFC;
    public static boolean isEmulator;
    private static PokerApplication sInstance;

    public static Context getContext() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The instance is stored before the checks run, so getContext returns it from here on;
        // before onCreate it returns null.
        sInstance = this;
        isAppRunningOnEmulator = isAppRunningOnEmulator(getPackageManager());
    }

    private boolean isAppRunningOnEmulator(PackageManager packageManager) {
        boolean hasBluetooth = AndroidUtil.hasBluetooth(packageManager);
        boolean hasNFC = AndroidUtil.hasNFC(packageManager);
        noBluetoothNFC = !hasBluetooth && !hasNFC;
        isEmulator = AndroidUtil.isEmulator();
        return noBluetoothNFC || isEmulator;
    }
}
