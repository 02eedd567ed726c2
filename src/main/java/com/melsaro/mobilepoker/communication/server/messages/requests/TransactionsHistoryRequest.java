package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

/**
 * Asks for the member's transaction history; the server answers with TRANSACTIONS_HISTORY.
 */
public class TransactionsHistoryRequest extends MessageRequest {

    private TransactionsHistoryRequest() {
        super(RequestType.TRANSACTIONS_HISTORY.getValue());
    }

    public static MessageRequest create() {
        return new TransactionsHistoryRequest();
    }
}
