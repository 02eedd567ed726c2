/*
 * Builds and shows the platform BiometricPrompt, using a title, description and negative-button
 * text fixed when the manager is built, and forwards each outcome to a BiometricCallback.
 * BiometricBuilder collects the three texts, and build() copies them into a manager whose texts
 * never change. Each authenticate() call creates a fresh prompt and a fresh CancellationSignal.
 * cancelAuthentication() and onDestroy() act only on the signal from the latest authenticate()
 * call; onDestroy() cancels it and then drops it.
 */
package com.melsaro.mobilepoker.biometric;

import android.content.Context;
import android.hardware.biometrics.BiometricPrompt;
import android.os.CancellationSignal;

/**
 * Shows the platform's biometric prompt with the texts of its builder and reports the outcome to
 * a {@link BiometricCallback}. The negative button is reported as a cancel.
 */
public class BiometricManager {

    private final String title;
    private final String description;
    private final String negativeButtonText;
    /**
     * Replaced on every authenticate() call, so only the most recent prompt can be cancelled; null
     * before the first call and after onDestroy().
     */
    private CancellationSignal cancellationSignal;

    /**
     * Copies the builder's texts, so later setter calls on the same builder do not change this
     * manager.
     */
    private BiometricManager(BiometricBuilder builder) {
        this.title = builder.title;
        this.description = builder.description;
        this.negativeButtonText = builder.negativeButtonText;
    }

    /**
     * Does nothing on a platform without the prompt.
     *
     * @param activityContext the activity the prompt is shown over
     */
    public void authenticate(Context activityContext, BiometricCallback biometricCallback) {
        // Below Android 9 this returns without calling back at all, so a caller waiting on the
        // callback gets no event; check BiometricUtils first.
        if (!BiometricUtils.isSdkVersionSupported()) {
            return;
        }
        // The negative button's listener runs on the activity's main executor and reports a cancel
        // rather than an error, which keeps the callback's cancel and error paths apart.
        BiometricPrompt biometricPrompt = new BiometricPrompt.Builder(activityContext)
                .setTitle(title)
                .setDescription(description)
                .setNegativeButton(negativeButtonText, activityContext.getMainExecutor(),
                        (dialog, which) -> biometricCallback.onAuthenticationCancelled())
                .build();

        // A new signal per attempt, because a CancellationSignal stays cancelled once cancel() has
        // been called and cannot be reused.
        cancellationSignal = new CancellationSignal();
        // Each platform callback is delivered on the activity's main thread and mapped one-to-one
        // onto BiometricCallback; the AuthenticationResult of a success is not passed on.
        biometricPrompt.authenticate(cancellationSignal, activityContext.getMainExecutor(),
                new BiometricPrompt.AuthenticationCallback() {
                    @Override
                    public void onAuthenticationError(int errorCode, CharSequence errString) {
                        biometricCallback.onAuthenticationError(errorCode, errString);
                    }

                    @Override
                    public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
                        biometricCallback.onAuthenticationHelp(helpCode, helpString);
                    }

                    @Override
                    public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                        biometricCallback.onAuthenticationSuccessful();
                    }

                    @Override
                    public void onAuthenticationFailed() {
                        biometricCallback.onAuthenticationFailed();
                    }
                });
    }

    public void cancelAuthentication() {
        // Guards against a call before authenticate(), a call after onDestroy(), and a second
        // cancel of the same attempt.
        if (cancellationSignal != null && !cancellationSignal.isCanceled()) {
            cancellationSignal.cancel();
        }
    }

    /**
     * Call this when the owning screen goes away; after it, cancelAuthentication() does nothing
     * until authenticate() runs again.
     */
    public void onDestroy() {
        cancelAuthentication();
        cancellationSignal = null;
    }

    /**
     * Collects the prompt's texts.
     */
    public static class BiometricBuilder {

        private String title;
        private String description;
        private String negativeButtonText;

        public BiometricBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public BiometricBuilder setDescription(String description) {
            this.description = description;
            return this;
        }

        public BiometricBuilder setNegativeButtonText(String negativeButtonText) {
            this.negativeButtonText = negativeButtonText;
            return this;
        }

        /**
         * Texts that were never set stay null and are handed to the platform builder that way.
         */
        public BiometricManager build() {
            return new BiometricManager(this);
        }
    }
}
