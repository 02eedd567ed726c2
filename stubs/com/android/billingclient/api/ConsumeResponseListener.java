/*
 * Stand-in for Google Play Billing's ConsumeResponseListener (1.x API shape), which no registry
 * here serves.
 */
package com.android.billingclient.api;

public interface ConsumeResponseListener {
    void onConsumeResponse(int responseCode, String purchaseToken);
}
