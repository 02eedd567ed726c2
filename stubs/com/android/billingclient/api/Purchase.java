/*
 * Stand-in for Google Play Billing's Purchase (1.x API shape), which no registry here serves:
 * one purchase as its JSON. The BillingClient stand-in never makes one.
 */
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public class Purchase {

    private final String originalJson;
    private final JSONObject parsedJson;

    public Purchase(String originalJson) throws JSONException {
        this.originalJson = originalJson;
        this.parsedJson = new JSONObject(originalJson);
    }

    public String getOrderId() {
        return parsedJson.optString("orderId");
    }

    public String getPurchaseToken() {
        return parsedJson.optString("purchaseToken");
    }

    public String getOriginalJson() {
        return originalJson;
    }

    /** The answer of BillingClient.queryPurchases. */
    public static class PurchasesResult {
        private final int responseCode;
        private final List<Purchase> purchasesList;

        PurchasesResult(int responseCode, List<Purchase> purchasesList) {
            this.responseCode = responseCode;
            this.purchasesList = purchasesList;
        }

        public int getResponseCode() {
            return responseCode;
        }

        public List<Purchase> getPurchasesList() {
            return purchasesList;
        }
    }
}
