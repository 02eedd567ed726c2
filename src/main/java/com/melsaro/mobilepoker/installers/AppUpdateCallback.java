package com.melsaro.mobilepoker.installers;

/**
 * Told when the app update file has been downloaded. The default does nothing.
 */
public interface AppUpdateCallback {

    default void onDownloadComplete(boolean isForce) {
    }
}
