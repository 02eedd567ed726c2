package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.local.messages.data.LocalCustomizeSkinData;

/**
 * Live preview of a changed skin parameter.
 */
public interface CustomizeSkinCallback extends Callback {

    void parameterChanged(LocalCustomizeSkinData data);
}
