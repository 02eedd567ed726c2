package com.melsaro.mobilepoker.communication.local.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.model.BaseObject;

import java.io.Serializable;

/**
 * A change made in the customize-skin screen, passed whole to its preview: the chosen table felt.
 */
public class LocalCustomizeSkinData extends BaseObject implements Serializable {

    @JsonProperty("TableFelt")
    private final int tableFelt;

    public LocalCustomizeSkinData(int tableFelt) {
        this.tableFelt = tableFelt;
    }

    public int getTableFelt() {
        return tableFelt;
    }
}
