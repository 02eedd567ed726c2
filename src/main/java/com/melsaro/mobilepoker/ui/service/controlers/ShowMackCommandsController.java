package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.MemberProfilePreferencesMessageData;
import com.melsaro.mobilepoker.ui.service.data.PokerData;

/**
 * Answers the table's question whether to offer show or muck. With auto-muck on in the member
 * preferences the controls are not shown, and the UI hides the cards at once.
 */
public class ShowMackCommandsController extends DefaultController<ShowMackCommandsCallback> {

    private final PokerData pokerData;

    public ShowMackCommandsController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    @Override
    protected void handleShowMackCommands() {
        // Before the preferences arrive there is no auto-muck, so the controls are shown.
        MemberProfilePreferencesMessageData preferences = pokerData.getMemberProfilePreferences();
        final boolean show = preferences == null || !preferences.isAutoMuck();
        dispatchData(callback -> callback.onShowMackCommands(show, pokerData.getActiveTable(), pokerData.getCustomizedSettingsData()));
    }
}
