package com.melsaro.mobilepoker.biometric;

/**
 * What a screen hears from {@link PokerBiometricManager}.
 */
public interface PokerBiometricCallback {

    void biometricsSuccessful();

    void biometricsCanceledByUser();

    /**
     * @param message the reason, or null when the attempt only failed
     */
    void biometricsError(String message);
}
