/*
 * Holds a payment method's id and name, as Jackson parses them from "Id" and "Name".
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.model.BaseObject;

import java.io.Serializable;

/**
 * One deposit or withdraw method.
 */
public class PaymentGatewayData extends BaseObject implements Serializable {

    @JsonProperty("Id")
    private int id;

    @JsonProperty("Name")
    private String name;

    /**
     * The class declares no constructor, so Jackson uses the implicit no-argument one.
     */
    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
