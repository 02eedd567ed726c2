/*
 * Marks a decoded server message as a rabbit-hunting offer and exposes only its table id, read
 * from the inherited IdTable; getInstance is the sole factory.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * Rabbit hunting is offered on a table (message 71).
 */
public class RabbitHuntingData extends ServerMessageData implements Serializable {

    private RabbitHuntingData(ServerMessageData msg) {
        super(msg);
    }

    public static RabbitHuntingData getInstance(ServerMessageData msg) {
        return new RabbitHuntingData(msg);
    }

    public int getTableId() {
        return getIdTable();
    }
}
