/*
 * Keeps the app configuration from Firebase Remote Config, starting from bundled defaults and then
 * replacing them with fetched values. Construction resets the Firebase instance and applies the
 * local_config XML. The parsed JSON is cached as both the local fallback and the current config,
 * and then a remote fetch starts. Each successful cache update pushes every config section to the
 * MessageHandler under its ResponseType. Server getters go through ServerConfigRemoteController,
 * using the remote cache when it is valid and the local defaults otherwise.
 */
package com.melsaro.mobilepoker.communication.remoteconfig;

import android.text.TextUtils;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.MessageHandler;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;
import com.melsaro.mobilepoker.communication.server.messages.response.RemoteConfigResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.VersionLogsData;
import com.melsaro.mobilepoker.util.JsonUtil;

public class RemoteConfig {

    private static final long FETCH_TIMEOUT_SECONDS = 60L;
    private static final String REMOTE_CONFIG_PARAM_NAME = "remoteConfig_release";
    private static final String VERSION_LOGS_PARAM_NAME = "versionUpdateLogs";

    private final FirebaseRemoteConfig remoteConfig;
    private final ServerConfigRemoteController serverConfigRemoteController;
    private final RemoteConfigFetchListener fetchListener;
    private final MessageHandler messageHandler;

    /**
     * Holds the config from whichever source was parsed last. After the defaults load, it is the
     * same object as the local cache until an activated fetch replaces it.
     */
    private RemoteConfigResponse remoteConfigResponseCache;
    private VersionLogsData remoteVersionLogsResponseCache;
    /**
     * Set only when the bundled defaults are parsed. It stays null until they finish loading, so
     * the public fetchFromRemote does nothing until then.
     */
    private RemoteConfigResponse localConfigResponseCache;

    public RemoteConfig(
            RemoteConfigFetchListener fetchListener,
            MessageHandler messageHandler
    ) {
        remoteConfig = FirebaseRemoteConfig.getInstance();
        this.fetchListener = fetchListener;
        this.messageHandler = messageHandler;
        serverConfigRemoteController = new ServerConfigRemoteController();

        // Passing true chains a remote fetch once the defaults are in place.
        createLocalConfig(true);
    }

    /**
     * Resets the remote config and loads the defaults from local_config.
     */
    private void createLocalConfig(boolean fetchAfterLoad) {
        // Each step waits on the previous Task. Reset clears the old values, and then the defaults
        // are applied. Only after both succeed is the local data checked and cached; if either
        // Task fails, nothing further runs and the listener is not called.
        FirebaseRemoteConfig.getInstance()
                .reset() // clean old values
                .addOnSuccessListener(unused -> FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.local_config)
                        .addOnSuccessListener(aVoid -> {
                            validateLocalData();
                            updateLocalCache(true);
                            // This is false when updateLocalCache rebuilds from the defaults, so
                            // the rebuild does not start another fetch.
                            if (fetchAfterLoad) fetchFromRemote(true);
                        }));
    }

    public void fetchFromRemote() {
        fetchFromRemote(false);
    }

    private void fetchFromRemote(boolean ignoreCache) {
        // cache ready?
        if (!ignoreCache && localConfigResponseCache == null) return;

        remoteConfig.fetch(FETCH_TIMEOUT_SECONDS)
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        // Fetched values reach getString only after activate, so the cache is
                        // reparsed only when activation succeeds.
                        remoteConfig.activate()
                                .addOnCompleteListener(activateTask -> {
                                    // update cache to remote values
                                    if (activateTask.isSuccessful()) updateLocalCache(false);
                                    // notify listener either way
                                    fetchListener.onFetchComplete();
                                });
                    } else {
                        fetchListener.onFetchComplete();
                    }
                });
    }

    private void dispatchCacheToMessageHandler() {
        // Every section comes from the same chosen config, so handlers get either all remote or
        // all local values. Version logs come from their own cache and may be null.
        final RemoteConfigResponse remoteConfigCache = getRemoteConfigFromCache();
        messageHandler.handleMessage(remoteConfigCache.getData().getDeposit(), ResponseType.DEPOSIT_GATEWAYS);
        messageHandler.handleMessage(remoteConfigCache.getData().getWithdraw(), ResponseType.WITHDRAW_GATEWAYS);
        messageHandler.handleMessage(remoteConfigCache.getData().getSkinSettings(), ResponseType.SKIN_SETTINGS);
        messageHandler.handleMessage(remoteConfigCache.getData().getSkinColors(), ResponseType.SKIN_COLORS);
        messageHandler.handleMessage(remoteConfigCache.getData().getServerConfig(), ResponseType.SERVER_CONFIG);
        messageHandler.handleMessage(remoteConfigCache.getData().getAppUpdate(), ResponseType.APP_UPDATE);
        messageHandler.handleMessage(remoteConfigCache.getData().getThemes(), ResponseType.THEMES);
        messageHandler.handleMessage(remoteVersionLogsResponseCache, ResponseType.VERSION_LOGS);
    }

    private RemoteConfigResponse getRemoteConfigFromCache() {
        // For example, a fetched config with serverPort 0 or an empty skin name is rejected, and
        // the bundled defaults are returned instead.
        return isConfigValid(remoteConfigResponseCache)
                ? remoteConfigResponseCache
                : localConfigResponseCache;
    }

    private boolean isConfigValid(RemoteConfigResponse config) {
        // Validity is judged only on the three server fields; the other sections are not checked.
        final String skinName = config.getData().getServerConfig().getData().getSkinName();
        final String uri = config.getData().getServerConfig().getData().getServerURI();
        final int serverPort = config.getData().getServerConfig().getData().getServerPort();
        return !TextUtils.isEmpty(skinName)
                && !TextUtils.isEmpty(uri)
                && serverPort != 0;
    }

    private void updateLocalCache(boolean isLocalData) {
        final String remoteJson = remoteConfig.getString(REMOTE_CONFIG_PARAM_NAME);
        // Both parameters hold JSON that JsonUtil turns into a MessageResponse; the cast requires
        // this parameter to describe a RemoteConfigResponse.
        RemoteConfigResponse configResponse = (RemoteConfigResponse) JsonUtil.fromJson(remoteJson, MessageResponse.class);

        final String versionLogsRemoteJson = remoteConfig.getString(VERSION_LOGS_PARAM_NAME);
        // An empty versionUpdateLogs string is stored as null instead of being parsed.
        VersionLogsData logsResponse = !TextUtils.isEmpty(versionLogsRemoteJson)
                ? (VersionLogsData) JsonUtil.fromJson(versionLogsRemoteJson, MessageResponse.class)
                : null;

        // A null parse result discards this attempt and reloads the bundled defaults without
        // chaining another fetch.
        if (configResponse == null) {
            // rebuild the cache from the local defaults
            createLocalConfig(false);
        } else {
            remoteConfigResponseCache = configResponse;
            remoteVersionLogsResponseCache = logsResponse;
            // Only a load of the defaults sets the local fallback, so a later remote update never
            // overwrites it.
            if (isLocalData) localConfigResponseCache = configResponse;
            dispatchCacheToMessageHandler();
        }
    }

    private void validateLocalData() {
        final String localConfig = FirebaseRemoteConfig.getInstance().getString(REMOTE_CONFIG_PARAM_NAME);
        // This throws inside the Task listener, so an empty remoteConfig_release default stops the
        // load before any cache is set.
        if (TextUtils.isEmpty(localConfig)) throw new IllegalStateException("Must add data in local_config!");
    }

    /**
     * Each getter picks its config at call time, so the values it returns can change once a fetch
     * has been activated.
     */
    public String getServerUri() {
        return serverConfigRemoteController.getServerUri(getRemoteConfigFromCache());
    }

    public int getServerPort() {
        return serverConfigRemoteController.getServerPort(getRemoteConfigFromCache());
    }

    public long getServerPingInterval() {
        return serverConfigRemoteController.getServerPingInterval(getRemoteConfigFromCache());
    }

    public int getPlatformVersion() {
        return serverConfigRemoteController.getPlatformVersion(getRemoteConfigFromCache());
    }

    public String getSkinName() {
        return serverConfigRemoteController.getSkinName(getRemoteConfigFromCache());
    }
}
