package com.melsaro.mobilepoker.ui.service.controlers;

/**
 * The number of emoticons left on the active table changed; at zero no emoticon can be sent.
 */
public interface EmoticonCountCallback extends Callback {

    void onEmoticonCountChanged(int emoticonCount);
}
