/*
 * Connects the billing library to the shop screen. init builds a BillingManager and, if its client
 * already reports OK, queries owned purchases. onPurchasesUpdated sends each new purchase token to
 * the server once, through the activity, as a verification request. The server's answer arrives
 * via onPaymentVerified or onPaymentVerificationFailure, which clear the token's pending mark;
 * success also consumes it. Setup completion requests SKU details, and the result is forwarded as
 * a local message. init must run before any method that needs the manager, since getBillingManager
 * throws while it is null.
 */
package com.melsaro.mobilepoker.googlePay;

import android.util.Log;

import androidx.annotation.Nullable;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalShopSkuDataRequest;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class BillingController implements BillingManager.BillingUpdatesListener, PaymentCallback, SkuDetailsResponseListener {

    private static final String TAG = "BillingController";
    private String packageName;
    private String username;
    private String serverURL;
    /**
     * Tokens sent for verification and still awaiting an answer; an entry is added after the
     * request is sent and removed by either verification callback.
     */
    private final Set<String> requestedVerifySet = new HashSet<>();

    /**
     * Nulled by destroy; onPaymentVerified and onSkuDetailsResponse check it before use.
     */
    @Nullable
    private StockActivity stockActivity;

    private BillingManager billingManager;

    public void init(StockActivity stockActivity, String username, String serverURL) {
        packageName = stockActivity.getPackageName();
        this.username = username;
        this.serverURL = serverURL;
        this.stockActivity = stockActivity;

        billingManager = new BillingManager(stockActivity, this);
        // Owned purchases are queried here only when the client reports OK at this point; SKU
        // details are requested separately from onBillingClientSetupFinished.
        if (billingManager.getBillingClientResponseCode() == BillingClient.BillingResponse.OK) {
            billingManager.queryPurchases();
        }
    }

    void destroy() {
        this.stockActivity = null;
        billingManager.destroy();
    }

    @Override
    public void onPurchasesUpdated(Set<Purchase> purchases) {
        Log.d(TAG, "sku purchased, consume it");

        for (Purchase purchase : purchases) {
            // A purchase delivered again before the server answers is skipped, so two updates
            // carrying the same token produce a single request.
            if (requestedVerifySet.contains(purchase.getPurchaseToken())) {
                continue;
            }
            String productID;

            // If the JSON cannot be parsed, the purchase is skipped without being marked, so a
            // later update tries it again; a missing productId yields an empty string.
            try {
                JSONObject jsonObject = new JSONObject(purchase.getOriginalJson());
                productID = jsonObject.optString("productId");

            } catch (JSONException e) {
                continue;
            }
            String purchaseToken = purchase.getPurchaseToken();
            String orderId = purchase.getOrderId();


            VerifyPurchaseRequest instance = VerifyPurchaseRequest
                    .getInstance(serverURL, packageName, productID, purchaseToken, username, orderId);
            stockActivity.sendMessage(instance);
            requestedVerifySet.add(purchase.getPurchaseToken());
        }
    }

    void purchaseFlowStarted(SkuData skuData) {
        getBillingManager().initiatePurchaseFlow(skuData.getSkuDetails());
    }

    @Override
    public void onPaymentVerified(String purchaseToken) {
        // Consuming marks the purchase as used up; dropping the token lets a new purchase with it
        // be verified again.
        getBillingManager().consumeAsync(purchaseToken);
        requestedVerifySet.remove(purchaseToken);
        if (stockActivity != null) {
            stockActivity.dismissPokerDialog(ShopDialog.class);
        }
    }

    @Override
    public void onPaymentVerificationFailure(String purchaseToken) {
        // Nothing is consumed on failure; only the pending mark goes, so a later update can send
        // the purchase for verification again.
        requestedVerifySet.remove(purchaseToken);
    }

    @Override
    public void onConsumeFinished(String token, int result) {
    }

    @Override
    public void onBillingClientSetupFinished() {

        final List<String> skuList = SkuDataHelper.getSkuList();
        getBillingManager().querySkuDetailsAsync(skuList, this);
    }

    /**
     * Throws until init has created the manager.
     */
    BillingManager getBillingManager() {
        if (billingManager == null) {
            throw new IllegalStateException("Billing manager is null!");
        }
        return billingManager;
    }

    @Override
    public void onSkuDetailsResponse(int responseCode, List<SkuDetails> skuDetailsList) {
        // Any nonzero code is only logged; a null or empty list with code 0 also forwards nothing.
        if (responseCode != 0) {
            Log.w(TAG, "Unsuccessful query for type: " + BillingClient.SkuType.INAPP
                    + ". Error code: " + responseCode);
        } else if (skuDetailsList != null
                && skuDetailsList.size() > 0) {
            final List<SkuData> items = new ArrayList<>();
            for (int i = 0; i < skuDetailsList.size(); ++i) {
                final SkuDetails skuDetails = skuDetailsList.get(i);
                Log.d(TAG, "Adding sku: " + skuDetails);
                // Each SkuDetails is wrapped together with its own sku id, keeping the order of
                // the response.
                items.add(new SkuData(skuDetails, skuDetails.getSku()));
            }
            if (stockActivity != null) {
                stockActivity.sendLocalMessage(LocalShopSkuDataRequest.create(items));
            }
        }
    }
}
