/*
 * Stand-in for Google Play Billing's SkuDetailsParams (1.x API shape), which no registry here
 * serves: the skus and type of a product query.
 */
package com.android.billingclient.api;

import java.util.List;

public class SkuDetailsParams {

    private SkuDetailsParams() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /** Builds the query. */
    public static class Builder {
        public Builder setSkusList(List<String> skusList) {
            return this;
        }

        public Builder setType(String type) {
            return this;
        }

        public SkuDetailsParams build() {
            return new SkuDetailsParams();
        }
    }
}
