/*
 * Stand-in for Google Play Billing's BillingClient (1.x API shape), which no registry here serves.
 * It answers unpaid: the service is never available, no purchase flow starts and no purchase or
 * product is ever returned.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.Collections;

public class BillingClient {

    /** The 1.x int response codes. */
    public static final class BillingResponse {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int BILLING_UNAVAILABLE = 3;
    }

    /** Product types. */
    public static final class SkuType {
        public static final String INAPP = "inapp";
    }

    private final PurchasesUpdatedListener listener;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(BillingClientStateListener stateListener) {
        // Reports BILLING_UNAVAILABLE at once on the calling thread, where the real client binds
        // to the Play Store service and answers the listener later.
        stateListener.onBillingSetupFinished(BillingResponse.BILLING_UNAVAILABLE);
    }

    public boolean isReady() {
        return false;
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        return new Purchase.PurchasesResult(BillingResponse.BILLING_UNAVAILABLE, Collections.emptyList());
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        responseListener.onSkuDetailsResponse(BillingResponse.BILLING_UNAVAILABLE, Collections.emptyList());
    }

    /**
     * Opens no purchase screen: it reports BILLING_UNAVAILABLE to the listener and returns it,
     * where the real client starts the Play purchase flow.
     */
    public int launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (listener != null) {
            listener.onPurchasesUpdated(BillingResponse.BILLING_UNAVAILABLE, null);
        }
        return BillingResponse.BILLING_UNAVAILABLE;
    }

    public void consumeAsync(String purchaseToken, ConsumeResponseListener consumeListener) {
        consumeListener.onConsumeResponse(BillingResponse.BILLING_UNAVAILABLE, purchaseToken);
    }

    public void endConnection() {
    }

    /** Builds a client. */
    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
