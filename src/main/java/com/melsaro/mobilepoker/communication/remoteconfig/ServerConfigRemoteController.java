/*
 * Reads single server settings out of a RemoteConfigResponse by following getData, getServerConfig
 * and getData down to the ServerConfigData. It keeps no state, so RemoteConfig passes in whichever
 * config it has chosen on each call.
 */
package com.melsaro.mobilepoker.communication.remoteconfig;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerConfigData;
import com.melsaro.mobilepoker.communication.server.messages.response.RemoteConfigResponse;

public class ServerConfigRemoteController {

    public String getServerUri(RemoteConfigResponse remoteConfig) {
        return getServerConfigData(remoteConfig).getServerURI();
    }

    public int getServerPort(RemoteConfigResponse remoteConfig) {
        return getServerConfigData(remoteConfig).getServerPort();
    }

    public long getServerPingInterval(RemoteConfigResponse remoteConfig) {
        return getServerConfigData(remoteConfig).getServerPingInterval();
    }

    public int getPlatformVersion(RemoteConfigResponse remoteConfig) {
        return getServerConfigData(remoteConfig).getPlatformVersion();
    }

    public String getSkinName(RemoteConfigResponse remoteConfig) {
        return getServerConfigData(remoteConfig).getSkinName();
    }

    /**
     * Every getter goes through this one path, so a change in the response layout needs updating
     * only here.
     */
    private ServerConfigData getServerConfigData(RemoteConfigResponse remoteConfig) {
        return remoteConfig.getData().getServerConfig().getData();
    }
}
