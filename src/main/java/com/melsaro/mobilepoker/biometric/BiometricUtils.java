/*
 * Answers two capability questions, whether biometric hardware exists and whether a biometric is
 * enrolled, and chooses the API by platform level. From Android 10 on, both questions read the
 * same canAuthenticate() result. Below that, both ask the FingerprintManager service and return
 * false when the service is missing.
 */
package com.melsaro.mobilepoker.biometric;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;

/**
 * Checks whether the device can run the platform's biometric prompt.
 */
public final class BiometricUtils {

    private BiometricUtils() {
    }

    /**
     * The platform prompt exists from Android 9 on.
     */
    public static boolean isSdkVersionSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }

    public static boolean isHardwareSupported(Context context) {
        // A missing service counts as no hardware through canAuthenticate(); any other result,
        // including no enrolled biometric, still means hardware is present.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            int result = canAuthenticate(context);
            return result != android.hardware.biometrics.BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE
                    && result != android.hardware.biometrics.BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE;
        }
        FingerprintManager fingerprintManager = context.getSystemService(FingerprintManager.class);
        return fingerprintManager != null && fingerprintManager.isHardwareDetected();
    }

    /**
     * True when a biometric is enrolled, so the prompt can succeed.
     */
    public static boolean isFingerprintAvailable(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Only BIOMETRIC_SUCCESS counts, so hardware that is present but unavailable or not
            // enrolled gives false.
            return canAuthenticate(context) == android.hardware.biometrics.BiometricManager.BIOMETRIC_SUCCESS;
        }
        FingerprintManager fingerprintManager = context.getSystemService(FingerprintManager.class);
        return fingerprintManager != null && fingerprintManager.hasEnrolledFingerprints();
    }

    private static int canAuthenticate(Context context) {
        android.hardware.biometrics.BiometricManager biometricManager =
                context.getSystemService(android.hardware.biometrics.BiometricManager.class);
        // Maps a missing service to BIOMETRIC_ERROR_NO_HARDWARE, so both callers read it as no
        // biometrics instead of failing on null.
        return biometricManager == null ? android.hardware.biometrics.BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE
                : biometricManager.canAuthenticate();
    }
}
