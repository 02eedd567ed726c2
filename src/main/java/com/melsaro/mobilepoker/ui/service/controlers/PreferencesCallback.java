package com.melsaro.mobilepoker.ui.service.controlers;

import java.util.LinkedHashMap;

/**
 * Player notes and note colours changed.
 */
public interface PreferencesCallback extends Callback {

    void onNotesUpdated(LinkedHashMap<Integer, String> notes, LinkedHashMap<Integer, String> playerColors);
}
