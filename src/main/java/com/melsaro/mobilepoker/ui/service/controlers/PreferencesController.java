package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.MemberProfilePreferencesMessageData;

/**
 * Sends the player notes and their colours whenever the member preferences arrive.
 */
public class PreferencesController extends DefaultController<PreferencesCallback> {

    @Override
    protected void handleMemberPreferences(MemberProfilePreferencesMessageData data) {
        dispatchData(callback -> callback.onNotesUpdated(data.getPlayerNotes(), data.getPlayerColors()));
    }
}
