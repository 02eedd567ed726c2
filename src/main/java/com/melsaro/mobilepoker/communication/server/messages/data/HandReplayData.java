package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.model.BaseObject;

import java.io.Serializable;
import java.util.List;

/**
 * The recorded server messages of one hand, with a cursor for playing them back one by one.
 */
public class HandReplayData extends BaseObject implements Serializable {

    /**
     * 0 means the hand was found.
     */
    @JsonProperty("Error")
    private int error;

    @JsonProperty("HandNumber")
    private int handNumber;

    @JsonProperty("Events")
    private List<ServerMessageData> events;

    @JsonIgnore
    private int position;

    public HandReplayData() {
    }

    public int getError() {
        return error;
    }

    public int getHandNumber() {
        return handNumber;
    }

    public List<ServerMessageData> getEvents() {
        return events;
    }

    /**
     * Returns the event at the cursor and moves past it, or null when the events are used up.
     */
    @JsonIgnore
    public ServerMessageData getNextEvent() {
        if (events == null || position >= events.size()) {
            return null;
        }
        return events.get(position++);
    }

    public void resetEventsPosition() {
        position = 0;
    }
}
