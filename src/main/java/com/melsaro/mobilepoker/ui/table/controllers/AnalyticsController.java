package com.melsaro.mobilepoker.ui.table.controllers;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;

/**
 * Logs an analytics event on each hand start, with the screen orientation and the table id.
 */
public class AnalyticsController {

    private FirebaseAnalytics firebaseAnalytics;

    /**
     * No-op variant used before the controllers are created.
     */
    public static class Null extends AnalyticsController {

        @Override
        public void init(Context context) {
        }

        @Override
        public void logHandStart(ScreenOrientation screenOrientation, int tableId) {
        }
    }

    public void init(Context context) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    public void logHandStart(ScreenOrientation screenOrientation, int tableId) {
        Bundle params = new Bundle();
        params.putString("orientation", screenOrientation.name());
        params.putInt("table_id", tableId);
        firebaseAnalytics.logEvent("hand_start", params);
    }
}
