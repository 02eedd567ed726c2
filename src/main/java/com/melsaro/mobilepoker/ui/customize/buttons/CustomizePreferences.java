/*
 * Stores the chosen button ids in the app's default shared preferences, one int per slot, in three
 * groups: pre-flop, pot-limit post-flop and no-limit post-flop. Each put opens its own editor and
 * calls apply, which updates the in-memory values at once and writes to disk in the background.
 * Each get returns the stored int, or a default id from CustomizedPassiveButton when the key is
 * absent. The controller writes these keys and CustomizedSettingsData.fetchData reads them.
 */
package com.melsaro.mobilepoker.ui.customize.buttons;

import android.content.Context;
import android.preference.PreferenceManager;

public class CustomizePreferences {

    /**
     * These strings are the stored key names. Changing one hides existing saved choices, and its
     * getter then returns the default.
     */
    private static final String PRE_FLOP_BUTTON_1 = "PRE_FLOP_BUTTON_1";
    private static final String PRE_FLOP_BUTTON_2 = "PRE_FLOP_BUTTON_2";
    private static final String PRE_FLOP_BUTTON_3 = "PRE_FLOP_BUTTON_3";

    private static final String POST_FLOP_BUTTON_1 = "POST_FLOP_BUTTON_1";
    private static final String POST_FLOP_BUTTON_2 = "POST_FLOP_BUTTON_2";
    private static final String POST_FLOP_BUTTON_3 = "POST_FLOP_BUTTON_3";

    /**
     * Kept apart from the POST_FLOP keys so no-limit and pot-limit choices are saved
     * independently. Saving in one limit mode does not overwrite the other group.
     */
    private static final String POST_FLOP_NL_BUTTON_1 = "POST_FLOP_NL_BUTTON_1";
    private static final String POST_FLOP_NL_BUTTON_2 = "POST_FLOP_NL_BUTTON_2";
    private static final String POST_FLOP_NL_BUTTON_3 = "POST_FLOP_NL_BUTTON_3";

    /**
     * Saving three slots means three separate edit and apply calls, not one batched edit.
     */
    public static void putPreFlopButton1(Context context, int buttonId) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(PRE_FLOP_BUTTON_1, buttonId).apply();
    }

    public static void putPreFlopButton2(Context context, int buttonId) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(PRE_FLOP_BUTTON_2, buttonId).apply();
    }

    public static void putPreFlopButton3(Context context, int buttonId) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(PRE_FLOP_BUTTON_3, buttonId).apply();
    }

    /**
     * Before any save this returns 1001, the first pre-flop option.
     */
    public static int getPreFlopButton1(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(PRE_FLOP_BUTTON_1, CustomizedPassiveButton.DEFAULT_PRE_FLOP_BUTTON_1);
    }

    public static int getPreFlopButton2(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(PRE_FLOP_BUTTON_2, CustomizedPassiveButton.DEFAULT_PRE_FLOP_BUTTON_2);
    }

    public static int getPreFlopButton3(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(PRE_FLOP_BUTTON_3, CustomizedPassiveButton.DEFAULT_PRE_FLOP_BUTTON_3);
    }

    public static void putPostFlopButton1(Context context, int buttonId) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(POST_FLOP_BUTTON_1, buttonId).apply();
    }

    public static void putPostFlopButton2(Context context, int buttonId) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(POST_FLOP_BUTTON_2, buttonId).apply();
    }

    public static void putPostFlopButton3(Context context, int buttonId) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(POST_FLOP_BUTTON_3, buttonId).apply();
    }

    public static int getPostFlopButton1(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(POST_FLOP_BUTTON_1, CustomizedPassiveButton.DEFAULT_POST_FLOP_BUTTON_1);
    }

    public static int getPostFlopButton2(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(POST_FLOP_BUTTON_2, CustomizedPassiveButton.DEFAULT_POST_FLOP_BUTTON_2);
    }

    public static int getPostFlopButton3(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(POST_FLOP_BUTTON_3, CustomizedPassiveButton.DEFAULT_POST_FLOP_BUTTON_3);
    }

    public static void putPostFlopNlButton1(Context context, int buttonId) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(POST_FLOP_NL_BUTTON_1, buttonId).apply();
    }

    public static void putPostFlopNlButton2(Context context, int buttonId) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(POST_FLOP_NL_BUTTON_2, buttonId).apply();
    }

    public static void putPostFlopNlButton3(Context context, int buttonId) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(POST_FLOP_NL_BUTTON_3, buttonId).apply();
    }

    /**
     * The no-limit getters share the pot-limit defaults 2001, 2002 and 2003. All three exist in
     * both post-flop lists, so defaults resolve in either mode.
     */
    public static int getPostFlopNlButton1(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(POST_FLOP_NL_BUTTON_1, CustomizedPassiveButton.DEFAULT_POST_FLOP_BUTTON_1);
    }

    public static int getPostFlopNlButton2(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(POST_FLOP_NL_BUTTON_2, CustomizedPassiveButton.DEFAULT_POST_FLOP_BUTTON_2);
    }

    public static int getPostFlopNlButton3(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(POST_FLOP_NL_BUTTON_3, CustomizedPassiveButton.DEFAULT_POST_FLOP_BUTTON_3);
    }
}
