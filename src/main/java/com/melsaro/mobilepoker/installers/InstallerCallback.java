package com.melsaro.mobilepoker.installers;

import androidx.annotation.NonNull;

/**
 * Events of an install (download, then install) for the screen that started it. Every method has
 * an empty default, so a caller overrides only what it shows.
 */
public interface InstallerCallback {

    /**
     * A download for this tag was already running and is followed again. The flag is the
     * download's silent setting.
     */
    default void onInstallResume(@NonNull String tag, boolean isSilent) {
    }

    default void onInstallProgress(@NonNull String tag, int progress, InstallerPhase installerPhase) {
    }

    default void onInstallFinished(@NonNull String tag) {
    }

    default void onInstallCanceled(@NonNull String tag) {
    }

    default void onInstallError(@NonNull String tag, @NonNull Exception e) {
    }
}
