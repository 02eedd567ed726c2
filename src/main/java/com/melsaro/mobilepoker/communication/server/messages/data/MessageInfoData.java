package com.melsaro.mobilepoker.communication.server.messages.data;

import java.io.Serializable;

/**
 * An information pop-up from the server (message 1403): the title in Text and the body in Text2.
 */
public class MessageInfoData extends ServerMessageData implements Serializable {

    private MessageInfoData(ServerMessageData msg) {
        super(msg);
    }

    public static MessageInfoData getInstance(ServerMessageData data) {
        return new MessageInfoData(data);
    }
}
