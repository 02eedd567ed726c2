/*
 * Wraps a generic ServerMessageData as a distinct type through the private constructor and
 * getInstance, adding no fields or accessors. Handlers can therefore tell this message apart by
 * its class.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * An anti-bot question for the player (message 90).
 */
public class AskQuestionData extends ServerMessageData implements Serializable {

    private AskQuestionData(ServerMessageData msg) {
        super(msg);
    }

    public static AskQuestionData getInstance(ServerMessageData msg) {
        return new AskQuestionData(msg);
    }
}
