package com.melsaro.mobilepoker.communication.server.retrofit;

/**
 * Selects the HTTP call MessageHandlerImpl makes for a RetrofitMessageRequest.
 */
public enum RetrofitRequestType {
    VERIFY_GOOGLE_PAY
}
