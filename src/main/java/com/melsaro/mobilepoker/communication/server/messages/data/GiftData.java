/*
 * Decodes a gift's id, type, currency, total and remaining amounts, the points it needs and its
 * progress, each returned unchanged by a getter.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.model.BaseObject;

import java.io.Serializable;

/**
 * A gift (bonus) of the player and how far it is unlocked.
 */
public class GiftData extends BaseObject implements Serializable {

    @JsonProperty("Id")
    private int id;

    /**
     * The gift's own kind, read from the gift's "Type" key. It is not the message type that
     * MessageResponse uses.
     */
    @JsonProperty("Type")
    private int type;

    @JsonProperty("CurrencyId")
    private int currencyId;

    /**
     * This amount and AmountRemaining are whole numbers in the units of currencyId's currency.
     */
    @JsonProperty("AmountTotal")
    private long amountTotal;

    /**
     * Reads 0 when the JSON omits AmountRemaining.
     */
    @JsonProperty("AmountRemaining")
    private long amountRemaining;

    @JsonProperty("PointsRequired")
    private long pointsRequired;

    @JsonProperty("Progress")
    private int progress;

    public GiftData() {
    }

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public int getCurrencyId() {
        return currencyId;
    }

    public long getAmountTotal() {
        return amountTotal;
    }

    public long getAmountRemaining() {
        return amountRemaining;
    }

    public long getPointsRequired() {
        return pointsRequired;
    }

    public int getProgress() {
        return progress;
    }
}
