package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.model.BaseObject;

import java.io.Serializable;
import java.util.List;

/**
 * The player's hand history: the hands last played, newest first.
 */
public class HandHistoryData extends BaseObject implements Serializable {

    @JsonProperty("Hands")
    private List<Hand> hands;

    public List<Hand> getHands() {
        return hands;
    }

    /**
     * One hand played, by its number and the table it was played at.
     */
    public static class Hand extends BaseObject implements Serializable {

        @JsonProperty("HandNumber")
        private int handNumber;

        @JsonProperty("TableName")
        private String tableName;

        public int getHandNumber() {
            return handNumber;
        }

        public String getTableName() {
            return tableName;
        }
    }
}
