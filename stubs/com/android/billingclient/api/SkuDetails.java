/*
 * Stand-in for Google Play Billing's SkuDetails (1.x API shape), which no registry here serves:
 * the store's description of one product, read from its JSON.
 */
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {

    private final String originalJson;
    private final JSONObject parsedJson;

    public SkuDetails(String originalJson) throws JSONException {
        this.originalJson = originalJson;
        this.parsedJson = new JSONObject(originalJson);
    }

    public String getSku() {
        return parsedJson.optString("productId");
    }

    public String getPrice() {
        return parsedJson.optString("price");
    }

    @Override
    public String toString() {
        return "SkuDetails: " + originalJson;
    }
}
