package com.melsaro.mobilepoker.communication.remoteconfig;

/**
 * Told once for each fetch that RemoteConfig started, whether the fetch succeeded or not.
 */
public interface RemoteConfigFetchListener {

    void onFetchComplete();
}
