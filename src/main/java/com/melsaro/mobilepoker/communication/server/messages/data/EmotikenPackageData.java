package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.model.BaseObject;

import java.io.Serializable;

/**
 * A bundle of emotikens (emoticon tokens) on sale: the emotikens it gives and its price in a
 * currency.
 */
public class EmotikenPackageData extends BaseObject implements Serializable {

    @JsonProperty("Id")
    private int id;

    @JsonProperty("Amount")
    private long amount;

    @JsonProperty("Price")
    private long price;

    @JsonProperty("CurrencyId")
    private int currencyId;

    public EmotikenPackageData() {
    }

    public int getId() {
        return id;
    }

    public long getAmount() {
        return amount;
    }

    public long getPrice() {
        return price;
    }

    public int getCurrencyId() {
        return currencyId;
    }
}
