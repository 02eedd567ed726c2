/*
 * Carries the names on one table's waiting list, filled by Jackson from the "IdTable" and
 * "WaitingListName" keys and read through getters only.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.model.BaseObject;

import java.io.Serializable;
import java.util.List;

/**
 * The waiting list of one table.
 */
public class LiveLobbySelectedData extends BaseObject implements Serializable {

    @JsonProperty("IdTable")
    private int idTable;

    /**
     * Null when the key is absent; when present it keeps the order of the JSON array.
     */
    @JsonProperty("WaitingListName")
    private List<String> waitingListName;

    public LiveLobbySelectedData() {
    }

    public int getIdTable() {
        return idTable;
    }

    public List<String> getWaitingListName() {
        return waitingListName;
    }
}
