/*
 * Relays each local skin-customization message unchanged to the CustomizeSkinCallback listeners as
 * a changed parameter.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.local.messages.data.LocalCustomizeSkinData;

public class CustomizeSkinController extends DefaultController<CustomizeSkinCallback> {
    @Override
    protected void handleCustomizeSkin(LocalCustomizeSkinData data) {
        dispatchData(callback -> callback.parameterChanged(data));
    }
}
