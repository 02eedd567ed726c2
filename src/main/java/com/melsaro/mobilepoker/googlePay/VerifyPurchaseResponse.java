package com.melsaro.mobilepoker.googlePay;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * The server's answer to a purchase verification; status "success" means the purchase is good.
 */
public class VerifyPurchaseResponse implements Serializable {

    @JsonProperty("Status")
    private String status;
    @JsonProperty("PurchaseToken")
    private String purchaseToken;

    public String getStatus() {
        return status;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }
}
