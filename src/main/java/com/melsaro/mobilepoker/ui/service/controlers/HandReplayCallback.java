package com.melsaro.mobilepoker.ui.service.controlers;

/**
 * The state of the hand replay controls.
 */
public interface HandReplayCallback extends Callback {

    void onHandReplayPlay();

    void onHandReplayPaused();

    void onHandReplayNext();

    void onHandReplayStopped();
}
