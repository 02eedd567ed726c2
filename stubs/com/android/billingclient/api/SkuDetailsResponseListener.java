/*
 * Stand-in for Google Play Billing's SkuDetailsResponseListener (1.x API shape), which no registry
 * here serves.
 */
package com.android.billingclient.api;

import java.util.List;

public interface SkuDetailsResponseListener {
    void onSkuDetailsResponse(int responseCode, List<SkuDetails> skuDetailsList);
}
