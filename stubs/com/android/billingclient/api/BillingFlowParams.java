/*
 * Stand-in for Google Play Billing's BillingFlowParams (1.x API shape), which no registry here
 * serves: the product of a purchase flow.
 */
package com.android.billingclient.api;

public class BillingFlowParams {

    private BillingFlowParams() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /** Builds the flow's parameters. */
    public static class Builder {
        public Builder setSkuDetails(SkuDetails skuDetails) {
            return this;
        }

        public BillingFlowParams build() {
            return new BillingFlowParams();
        }
    }
}
