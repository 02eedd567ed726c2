/*
 * Reports the result of a purchase verification to the PaymentCallback listeners, keyed by the
 * purchase token.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.googlePay.PaymentCallback;
import com.melsaro.mobilepoker.googlePay.VerifyPurchaseResponse;

public class PaymentController extends DefaultController<PaymentCallback> {
    @Override
    protected void handlePaymentVerified(VerifyPurchaseResponse response) {
        dispatchData(callback -> {
            // Only an exact, case-sensitive "success" status counts as verified; any other status
            // value reports a failure for the same token.
            if(response.getStatus().equals("success"))
                callback.onPaymentVerified(response.getPurchaseToken());
            else callback.onPaymentVerificationFailure(response.getPurchaseToken());
        });
    }
}
