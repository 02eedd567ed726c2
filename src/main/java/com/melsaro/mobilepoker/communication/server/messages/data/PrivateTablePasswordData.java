package com.melsaro.mobilepoker.communication.server.messages.data;

import java.io.Serializable;

/**
 * The answer to a table password check (message 48): Value 1 means valid, IdTournament and IdTable
 * name the table, and Value2 is the seat to join.
 */
public class PrivateTablePasswordData extends ServerMessageData implements Serializable {

    private PrivateTablePasswordData(ServerMessageData msg) {
        super(msg);
    }

    public static PrivateTablePasswordData getInstance(ServerMessageData data) {
        return new PrivateTablePasswordData(data);
    }

    public boolean isValid() {
        return getValue() == 1;
    }

    public int getTourId() {
        return getIdTournament();
    }

    public int getRingId() {
        return getIdTable();
    }

    public int getPocId() {
        return (int) getValue2();
    }
}
