/*
 * Holds the connection settings parsed by Jackson: the socket host and port, the ping interval,
 * the platform version, the skin name and the HTTP and themes base addresses. Callers read them
 * through getters only.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.model.BaseObject;

import java.io.Serializable;

/**
 * Where the client connects: socket address and ping interval (ms), HTTP bases and the skin.
 */
public class ServerConfigData extends BaseObject implements Serializable {

    /**
     * Combined with serverPort to open the socket; neither value is checked here.
     */
    @JsonProperty("ServerURI")
    private String serverURI;

    @JsonProperty("ServerPort")
    private int serverPort;

    /**
     * In milliseconds; for example, 30000 means one ping every 30 seconds.
     */
    @JsonProperty("ServerPingInterval")
    private long serverPingInterval;

    /**
     * An int version number as sent, compared by callers and not by this class.
     */
    @JsonProperty("PlatformVersion")
    private int platformVersion;

    @JsonProperty("SkinName")
    private String skinName;

    @JsonProperty("ServerHttp")
    private String serverHttp;

    @JsonProperty("ThemesServer")
    private String themesServer;

    public ServerConfigData() {
    }

    public String getServerURI() {
        return serverURI;
    }

    public int getServerPort() {
        return serverPort;
    }

    public long getServerPingInterval() {
        return serverPingInterval;
    }

    public int getPlatformVersion() {
        return platformVersion;
    }

    public String getSkinName() {
        return skinName;
    }

    public String getServerHttp() {
        return serverHttp;
    }

    public String getThemesServer() {
        return themesServer;
    }
}
