package com.melsaro.mobilepoker.theme.ui.anim;

/**
 * The screen on which the active theme may show its animation.
 */
public enum AnimationLocation {
    LOBBY
}
