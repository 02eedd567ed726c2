package com.melsaro.mobilepoker.ui.service.controlers;

import android.content.Context;

import com.melsaro.mobilepoker.communication.MessageHandlerProvider;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalUserInteractionNavigationData;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalUserInteractionRequest;

/**
 * Closes the app: every open screen is asked to finish. The service is stopped afterwards by
 * KillServiceController, and is destroyed, clearing its notifications, once the finished screens
 * have unbound.
 */
public class KillAppController extends DefaultController<Callback> {

    public KillAppController(Context context) {
    }

    @Override
    protected void handleKillApplication() {
        MessageHandlerProvider.getLocalMessageHandler().sendMessage(
                LocalUserInteractionRequest.navigate(LocalUserInteractionNavigationData.NavigationItemType.FINISH_ACTIVITY));
    }
}
