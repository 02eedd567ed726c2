/*
 * Decodes a shop package by its currency ids and cost. The matching CurrencyData objects are not
 * in the JSON and are attached afterwards through setCurrency and setCurrencyToBuy.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.model.BaseObject;

import java.io.Serializable;

/**
 * A shop package: pay the cost in one currency and receive an amount of another.
 */
public class CurrencyPackage extends BaseObject implements Serializable {

    @JsonProperty("Id")
    private int id;

    @JsonProperty("CurrencyId")
    private int currencyId;

    @JsonProperty("CurrencyToBuyId")
    private int currencyToBuyId;

    /**
     * A whole number in the units of currencyId's currency, which CurrencyData counts in minor
     * units; for example, 150 shows as $1.50 with two decimals.
     */
    @JsonProperty("CostAmount")
    private long costAmount;

    /**
     * Stays null until setCurrency is called, so getCurrency returns null before that.
     */
    @JsonIgnore
    private CurrencyData currency;

    @JsonIgnore
    private CurrencyData currencyToBuy;

    public CurrencyPackage() {
    }

    public int getId() {
        return id;
    }

    public int getCurrencyId() {
        return currencyId;
    }

    public int getCurrencyToBuyId() {
        return currencyToBuyId;
    }

    public long getCostAmount() {
        return costAmount;
    }

    public CurrencyData getCurrency() {
        return currency;
    }

    public void setCurrency(CurrencyData currency) {
        this.currency = currency;
    }

    public void setCurrencyToBuy(CurrencyData currencyToBuy) {
        this.currencyToBuy = currencyToBuy;
    }
}
