package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * The answer to a government id submission (message 1216): the member status it led to.
 */
public class GovIdData extends ServerMessageData implements Serializable {

    private GovIdData(ServerMessageData msg) {
        super(msg);
    }

    public static GovIdData getInstance(ServerMessageData msg) {
        return new GovIdData(msg);
    }

    /**
     * The MemberStatus value: PENDING once the document is taken for review, UNVERIFIED when it
     * was refused.
     */
    public int getMemberStatus() {
        return (int) getValue();
    }
}
