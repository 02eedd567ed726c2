/*
 * Stand-in for Google Play Billing's BillingClientStateListener (1.x API shape), which no registry
 * here serves.
 */
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(int responseCode);

    void onBillingServiceDisconnected();
}
