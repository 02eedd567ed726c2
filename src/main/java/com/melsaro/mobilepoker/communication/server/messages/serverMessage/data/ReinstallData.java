/*
 * Reads an install request from a decoded server message, mapping the inherited force-update flag
 * and Text to names that fit this message.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * Asks the user to install a new version (message 1004).
 */
public class ReinstallData extends ServerMessageData implements Serializable {

    private ReinstallData(ServerMessageData msg) {
        super(msg);
    }

    public static ReinstallData getInstance(ServerMessageData msg) {
        return new ReinstallData(msg);
    }

    public boolean isForce() {
        return isForceUpdate();
    }

    /**
     * The address to install from travels in the Text field.
     */
    public String getUrl() {
        return getText();
    }
}
