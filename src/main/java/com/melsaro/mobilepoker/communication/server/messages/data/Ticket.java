/*
 * Holds a tournament ticket's id, currency, price and quantity, parsed by Jackson. Only quantity
 * can be changed after parsing.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.model.BaseObject;

import java.io.Serializable;

/**
 * A tournament ticket, bought with emotikens.
 */
public class Ticket extends BaseObject implements Serializable {

    @JsonProperty("Id")
    private int id;

    @JsonProperty("CurrencyId")
    private int currencyId;

    /**
     * A long price in emotikens, as sent.
     */
    @JsonProperty("EmotikenValue")
    private long emotikenValue;

    @JsonProperty("Quantity")
    private int quantity;

    public Ticket() {
    }

    public int getId() {
        return id;
    }

    public int getCurrencyId() {
        return currencyId;
    }

    public long getEmotikenValue() {
        return emotikenValue;
    }

    /**
     * The one setter, which overwrites the parsed "Quantity".
     */
    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
}
