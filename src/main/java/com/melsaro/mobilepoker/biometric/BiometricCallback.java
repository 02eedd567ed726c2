package com.melsaro.mobilepoker.biometric;

/**
 * The events of one biometric authentication, as {@link BiometricManager} reports them.
 */
public interface BiometricCallback {

    void onAuthenticationFailed();

    /**
     * The user pressed the negative button of the prompt.
     */
    void onAuthenticationCancelled();

    void onAuthenticationSuccessful();

    void onAuthenticationHelp(int helpCode, CharSequence helpString);

    void onAuthenticationError(int errorCode, CharSequence errString);
}
