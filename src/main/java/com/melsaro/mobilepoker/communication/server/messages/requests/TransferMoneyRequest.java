/*
 * Sends a transfer of a long amount in one currency to a user name, under Username, Amount and
 * IdCurrency, tagged with TRANSFER_MONEY.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

/**
 * Transfers money to another player, named by user name; the server answers with message 1250.
 */
public class TransferMoneyRequest extends MessageRequest {

    /**
     * The recipient is a user name string, not a player id, and is sent as given.
     */
    @JsonProperty("Username")
    private final String recipient;

    @JsonProperty("Amount")
    private final long amount;

    /**
     * A numeric currency id, as in the shop requests.
     */
    @JsonProperty("IdCurrency")
    private final int currencyId;

    private TransferMoneyRequest(String recipient, long amount, int currencyId) {
        super(RequestType.TRANSFER_MONEY.getValue());
        this.recipient = recipient;
        this.amount = amount;
        this.currencyId = currencyId;
    }

    public static MessageRequest create(String recipient, long amount, int currencyId) {
        return new TransferMoneyRequest(recipient, amount, currencyId);
    }
}
