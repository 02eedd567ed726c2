package com.melsaro.mobilepoker.googlePay;

import com.melsaro.mobilepoker.ui.service.controlers.Callback;

/**
 * Receives the server's answer to a Google Play purchase verification.
 */
public interface PaymentCallback extends Callback {
    void onPaymentVerified(String purchaseToken);

    void onPaymentVerificationFailure(String purchaseToken);
}
