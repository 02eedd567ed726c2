package com.melsaro.mobilepoker.ui.table.controllers;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The user's five table-chat switches: drop plain text, drop text bubbles, drop gif emoticons,
 * silence bubble sounds and silence gif sounds. They are kept in the shared preferences, loaded
 * once by the chat drawer and written by its switches.
 */
public class MuteChatController {

    static final int DISABLE_CHAT = 0;
    static final int DISABLE_BUBBLE = 1;
    static final int DISABLE_GIF = 2;
    static final int MUTE_BUBBLE = 3;
    static final int MUTE_GIF = 4;

    private static final String[] KEYS = {
            "mute_chat_disable_chat", "mute_chat_disable_bubble", "mute_chat_disable_gif",
            "mute_chat_mute_bubble", "mute_chat_mute_gif"};

    private static final boolean[] values = new boolean[KEYS.length];

    private MuteChatController() {
    }

    static void load(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        for (int i = 0; i < KEYS.length; i++) {
            values[i] = preferences.getBoolean(KEYS[i], false);
        }
    }

    static boolean get(int which) {
        return values[which];
    }

    static void put(Context context, int which, boolean value) {
        values[which] = value;
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(KEYS[which], value).apply();
    }

    public static boolean isDisableChat() {
        return values[DISABLE_CHAT];
    }

    public static boolean isDisableBubble() {
        return values[DISABLE_BUBBLE];
    }

    public static boolean isDisableGif() {
        return values[DISABLE_GIF];
    }

    public static boolean isMuteBubble() {
        return values[MUTE_BUBBLE];
    }

    public static boolean isMuteGif() {
        return values[MUTE_GIF];
    }
}
