package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

/**
 * The result of one pot: its winners and losers (message 30).
 */
public class PotData implements Serializable {

    /**
     * Set on the client from the message's IdTable.
     */
    private int tableId;

    @JsonProperty("IndexPot")
    private int indexPot;

    @JsonProperty("WinnersResult")
    private List<PlayerHandResultData> winnersResult;

    @JsonProperty("LosersResult")
    private List<PlayerHandResultData> losersResult;

    public PotData() {
    }

    /**
     * The copy shares the result lists with the source.
     */
    public PotData(PotData potData) {
        this.tableId = potData.tableId;
        this.indexPot = potData.indexPot;
        this.winnersResult = potData.winnersResult;
        this.losersResult = potData.losersResult;
    }

    public int getTableId() {
        return tableId;
    }

    public void setTableId(int tableId) {
        this.tableId = tableId;
    }

    public int getIndexPot() {
        return indexPot;
    }

    public List<PlayerHandResultData> getWinnersResult() {
        return winnersResult;
    }

    public List<PlayerHandResultData> getLosersResult() {
        return losersResult;
    }
}
