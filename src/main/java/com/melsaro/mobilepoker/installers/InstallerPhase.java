package com.melsaro.mobilepoker.installers;

/**
 * The step of an install that a progress value belongs to.
 */
public enum InstallerPhase {
    DOWNLOAD
}
