/*
 * Connects to Google Play billing on construction and relays results to one
 * BillingUpdatesListener. Setup success reaches the listener only through
 * onBillingClientSetupFinished, while billingClientResponseCode keeps the last setup code for
 * polling. Purchases from the purchase flow and from queryPurchases share the onPurchasesUpdated
 * path, and consumption results come back through onConsumeFinished.
 */
package com.melsaro.mobilepoker.googlePay;

import android.app.Activity;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Wraps the Google Play billing client: connects on creation, and reports setup, purchases and
 * consumption to its listener.
 */
public class BillingManager implements PurchasesUpdatedListener {

    private static final String TAG = "BillingManager";

    /**
     * Receives what the billing client reports.
     */
    public interface BillingUpdatesListener {
        void onBillingClientSetupFinished();

        void onConsumeFinished(String token, int result);

        void onPurchasesUpdated(Set<Purchase> purchases);
    }

    private final Activity activity;
    private final BillingUpdatesListener billingUpdatesListener;
    private BillingClient billingClient;
    /**
     * -1 until setup reports a code and again after a disconnect; otherwise the last setup code.
     */
    private int billingClientResponseCode = -1;

    public BillingManager(Activity activity, BillingUpdatesListener billingUpdatesListener) {
        this.activity = activity;
        this.billingUpdatesListener = billingUpdatesListener;
        // Registering this object as listener routes every purchase-flow result to
        // onPurchasesUpdated below.
        billingClient = BillingClient.newBuilder(activity).setListener(this).build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(int responseCode) {
                billingClientResponseCode = responseCode;
                // Only on OK is the listener told; any other code is just logged, and the listener
                // hears nothing.
                if (responseCode == BillingClient.BillingResponse.OK) {
                    billingUpdatesListener.onBillingClientSetupFinished();
                } else {
                    Log.w(TAG, "Billing setup finished with code " + responseCode);
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // Back to -1 so a caller checking the code can tell the connection is gone.
                billingClientResponseCode = -1;
            }
        });
    }

    public int getBillingClientResponseCode() {
        return billingClientResponseCode;
    }

    public void queryPurchases() {
        // Runs synchronously and passes its result through onPurchasesUpdated, so owned purchases
        // reach the listener by the same path as new ones.
        Purchase.PurchasesResult result = billingClient.queryPurchases(BillingClient.SkuType.INAPP);
        onPurchasesUpdated(result.getResponseCode(), result.getPurchasesList());
    }

    public void querySkuDetailsAsync(List<String> skuList, SkuDetailsResponseListener listener) {
        SkuDetailsParams params = SkuDetailsParams.newBuilder()
                .setSkusList(skuList)
                .setType(BillingClient.SkuType.INAPP)
                .build();
        billingClient.querySkuDetailsAsync(params, listener);
    }

    public void initiatePurchaseFlow(SkuDetails skuDetails) {
        BillingFlowParams params = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();
        billingClient.launchBillingFlow(activity, params);
    }

    public void consumeAsync(String purchaseToken) {
        // The library hands the code, then the token; the listener takes them in the other order,
        // token first.
        billingClient.consumeAsync(purchaseToken,
                (responseCode, token) -> billingUpdatesListener.onConsumeFinished(token, responseCode));
    }

    public void destroy() {
        // The null check makes a second destroy harmless; other methods use the client without a
        // check, so none may follow destroy.
        if (billingClient != null) {
            billingClient.endConnection();
            billingClient = null;
        }
    }

    @Override
    public void onPurchasesUpdated(int responseCode, List<Purchase> purchases) {
        if (responseCode == BillingClient.BillingResponse.OK && purchases != null) {
            // Copying into a HashSet gives the listener its own collection, drops the order and
            // merges purchases that are equal by Purchase.equals.
            billingUpdatesListener.onPurchasesUpdated(new HashSet<>(purchases));
        } else {
            Log.w(TAG, "Purchases update with code " + responseCode);
        }
    }
}
