/*
 * Declares the Retrofit call that POSTs a purchase, form-encoded, to the verifyPurchase path under
 * the base URL, and turns the reply into a VerifyPurchaseResponse.
 */
package com.melsaro.mobilepoker.googlePay;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The HTTP call that asks the server to verify a Google Play purchase.
 */
public interface VerifyPurchaseAPIService {

    /**
     * Each parameter is sent under the form key in its annotation, for example the order id as
     * OrderId.
     */
    @FormUrlEncoded
    @POST("verifyPurchase")
    Call<VerifyPurchaseResponse> verify(@Field("OrderId") String orderId,
                                        @Field("PackageName") String packageName,
                                        @Field("ProductId") String productId,
                                        @Field("PurchaseToken") String purchaseToken,
                                        @Field("Username") String username);
}
