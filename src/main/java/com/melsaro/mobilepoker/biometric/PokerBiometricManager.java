/*
 * Wraps a BiometricManager built in init and forwards its authentication results to a
 * PokerBiometricCallback. init must run before login, because login uses the manager with no null
 * check, while cancel and onDestroy skip the call if init never ran. Failures, help text and
 * errors all reach biometricsError, cancellation reaches biometricsCanceledByUser, and success
 * reaches biometricsSuccessful.
 */
package com.melsaro.mobilepoker.biometric;

import android.content.Context;

import com.melsaro.mobilepoker.R;

public class PokerBiometricManager implements BiometricCallback {

    private BiometricManager biometricManager;
    private PokerBiometricCallback pokerBiometricCallback;

    public void init(Context context, PokerBiometricCallback pokerBiometricCallback) {
        this.pokerBiometricCallback = pokerBiometricCallback;
        biometricManager = new BiometricManager.BiometricBuilder()
                .setTitle(context.getString(R.string.biometric_title))
                .setDescription(context.getString(R.string.biometric_description))
                .setNegativeButtonText(context.getString(R.string.cancel))
                .build();
    }

    public void login(Context activityContext) {
        // Passes this object as the callback, so results arrive in the overridden methods below.
        biometricManager.authenticate(activityContext, this /* BiometricCallback */);
    }

    public void cancel() {
        if (biometricManager != null) {
            biometricManager.cancelAuthentication();
        }
    }


    @Override
    public void onAuthenticationFailed() {
        // A failed attempt carries no message, so the callback receives null as the error text.
        pokerBiometricCallback.biometricsError(null);
    }

    @Override
    public void onAuthenticationCancelled() {
        pokerBiometricCallback.biometricsCanceledByUser();
        // The user callback is told first, and then the running authentication is stopped.
        biometricManager.cancelAuthentication();
    }

    @Override
    public void onAuthenticationSuccessful() {
        pokerBiometricCallback.biometricsSuccessful();
    }

    @Override
    public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
        // A null help or error string is dropped entirely, so the callback hears nothing for that
        // event.
        if (helpString != null) pokerBiometricCallback.biometricsError(helpString.toString());
    }

    @Override
    public void onAuthenticationError(int errorCode, CharSequence errString) {
        if (errString != null) pokerBiometricCallback.biometricsError(errString.toString());
    }


    public boolean isSupported(Context context) {
        // Returns true only when all three checks pass: SDK version, hardware, and an available
        // fingerprint.
        return BiometricUtils.isSdkVersionSupported() && BiometricUtils.isHardwareSupported(context)
                && BiometricUtils.isFingerprintAvailable(context);
    }

    public void onDestroy() {
        if (biometricManager != null) {
            biometricManager.onDestroy();
        }
    }

}
