/*
 * Holds the five values of a purchase to verify and builds the Retrofit service that sends them.
 * The request is tagged as a Retrofit request of the Google Pay verify type, and the server URL
 * goes to the base class. The getters give the values that VerifyPurchaseAPIService.verify takes
 * as form fields.
 */
package com.melsaro.mobilepoker.googlePay;

import com.melsaro.mobilepoker.communication.server.messages.RequestType;
import com.melsaro.mobilepoker.communication.server.retrofit.RetrofitMessageRequest;
import com.melsaro.mobilepoker.communication.server.retrofit.RetrofitRequestType;

import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;

/**
 * A Google Play purchase to be verified by the server over HTTP (Retrofit), not on the socket.
 */
public class VerifyPurchaseRequest extends RetrofitMessageRequest {

    private final String packageName;
    private final String productId;
    private final String purchaseToken;
    private final String username;
    private final String orderId;

    private VerifyPurchaseRequest(String serverURL, String packageName, String productId,
                                  String purchaseToken, String username, String orderId) {
        super(RequestType.RETROFIT.getValue(), RetrofitRequestType.VERIFY_GOOGLE_PAY, serverURL);
        this.packageName = packageName;
        this.productId = productId;
        this.purchaseToken = purchaseToken;
        this.username = username;
        this.orderId = orderId;
    }

    /**
     * Factory over the private constructor; its argument order differs from verify's, which starts
     * with the order id.
     */
    public static VerifyPurchaseRequest getInstance(String serverURL, String packageName, String productId,
                                                    String purchaseToken, String username, String orderId) {
        return new VerifyPurchaseRequest(serverURL, packageName, productId, purchaseToken, username, orderId);
    }

    /**
     * Builds a new Retrofit client on every call, with a Jackson converter for the JSON reply;
     * Retrofit rejects a base URL whose path does not end in a slash.
     */
    public VerifyPurchaseAPIService getAPIService(String serverURL) {
        return new Retrofit.Builder()
                .baseUrl(serverURL)
                .addConverterFactory(JacksonConverterFactory.create())
                .build()
                .create(VerifyPurchaseAPIService.class);
    }

    public String getPackageName() {
        return packageName;
    }

    public String getProductId() {
        return productId;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public String getUsername() {
        return username;
    }

    public String getOrderId() {
        return orderId;
    }
}
