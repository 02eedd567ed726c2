package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.EmoticonInfoData;
import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * A chat line or an emoticon sent by a player, with the sender's seat data (message 1001).
 */
public class ChatData extends ServerMessageData implements Serializable {

    /**
     * Set on the client from the emoticon id; not sent by the server.
     */
    private EmoticonInfoData emoticonInfo;

    private ChatData(ServerMessageData msg) {
        super(msg);
    }

    public static ChatData getInstance(ServerMessageData msg) {
        return new ChatData(msg);
    }

    public int getTableId() {
        return getIdTable();
    }

    public int getPlayerId() {
        return getIdPlayer();
    }

    public String getMessageText() {
        return getText();
    }

    /**
     * 0 for a plain text message.
     */
    public int getEmoticonId() {
        return (int) getValue();
    }

    public PlayerData getSenderData() {
        return getPlayerData();
    }

    public EmoticonInfoData getEmoticonInfo() {
        return emoticonInfo;
    }

    public void setEmoticonInfo(EmoticonInfoData emoticonInfo) {
        this.emoticonInfo = emoticonInfo;
    }
}
