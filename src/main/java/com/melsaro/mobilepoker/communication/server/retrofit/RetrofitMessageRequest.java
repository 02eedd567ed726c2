/*
 * Extends MessageRequest, passing the target id to its constructor and adding a request type and
 * server URL that are final and set only in the constructor.
 */
package com.melsaro.mobilepoker.communication.server.retrofit;

import com.melsaro.mobilepoker.communication.server.MessageRequest;

public class RetrofitMessageRequest extends MessageRequest {

    private final RetrofitRequestType retrofitMessageType;
    private final String serverURL;

    public RetrofitMessageRequest(int idToBeDirectedTo, RetrofitRequestType retrofitMessageType, String serverURL) {
        super(idToBeDirectedTo);
        this.retrofitMessageType = retrofitMessageType;
        this.serverURL = serverURL;
    }

    public RetrofitRequestType getRetrofitMessageType() {
        return retrofitMessageType;
    }

    public String getServerURL() {
        return serverURL;
    }
}
