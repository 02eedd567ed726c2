/*
 * Seven on/off table options are stored in the app's default SharedPreferences, each through a get
 * and put pair on its own key. The getters fall back to a default when nothing is stored: the fold
 * warning and empty seats start on, and the other five start off. Writes use apply, so a get right
 * after a put already sees the new value, while the disk write finishes in the background. The
 * server's integer variant and limit codes are mapped to the plain yes or no questions the table
 * screen asks. Those checks keep no state and never need a Context.
 */
package com.melsaro.mobilepoker.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The table preferences kept on the device, and what the game variant and betting limit codes
 * imply for the table screen.
 */
public final class PokerUtil {

    /**
     * Renaming any key drops every user's stored choice, because its getter then returns the
     * default again.
     */
    private static final String MUTE_KEY = "poker_mute_status";
    private static final String KEEP_SCREEN_ON_KEY = "poker_keep_screen_on_status";
    private static final String WARN_FOLD_KEY = "poker_warn_fold_status";
    private static final String SHOW_EMPTY_SEAT_KEY = "poker_show_empty_seat_status";
    /**
     * This option is stored twice, once for ring tables and once for tournament tables, so the two
     * can differ.
     */
    private static final String BBS_RING_KEY = "poker_bbs_ring_status";
    private static final String BBS_TOURNAMENT_KEY = "poker_bbs_tournament_status";
    private static final String NEVER_RABBIT_HUNT_KEY = "poker_never_rabbit_hunt_status";

    /** Variant codes of the server. */
    private static final int VARIANT_HOLDEM = 0;
    /**
     * Only the Holdem code and these two Omaha codes make getShouldEnlargeCards true. A draw code
     * such as 17 gives false.
     */
    private static final int VARIANT_OMAHA = 1;
    private static final int VARIANT_OMAHA_5 = 2;
    /** The draw games, the same set for which the table offers the own-cards popup. */
    private static final int[] DRAW_VARIANTS = {17, 18, 19, 26};

    /** Betting limit codes of the server. */
    private static final int LIMIT_FIXED = 0;
    /**
     * A limit code outside 0 to 2 makes all three limit checks false.
     */
    private static final int LIMIT_NO_LIMIT = 1;
    private static final int LIMIT_POT = 2;

    private PokerUtil() {
    }

    public static boolean getMuteStatus(Context context) {
        return preferences(context).getBoolean(MUTE_KEY, false);
    }

    public static void putMuteStatus(Context context, boolean muted) {
        preferences(context).edit().putBoolean(MUTE_KEY, muted).apply();
    }

    public static boolean getKeepScreenOnStatus(Context context) {
        return preferences(context).getBoolean(KEEP_SCREEN_ON_KEY, false);
    }

    public static void putKeepScreenOnStatus(Context context, boolean keepScreenOn) {
        preferences(context).edit().putBoolean(KEEP_SCREEN_ON_KEY, keepScreenOn).apply();
    }

    public static boolean getWarnFoldStatus(Context context) {
        // The default is true, so the fold warning stays on until the user turns it off. The empty
        // seat option at its getter works the same way.
        return preferences(context).getBoolean(WARN_FOLD_KEY, true);
    }

    public static void putWarnFoldStatus(Context context, boolean warnFold) {
        preferences(context).edit().putBoolean(WARN_FOLD_KEY, warnFold).apply();
    }

    public static boolean getShowEmptySeatStatus(Context context) {
        return preferences(context).getBoolean(SHOW_EMPTY_SEAT_KEY, true);
    }

    public static void putShowEmptySeatStatus(Context context, boolean showEmptySeat) {
        preferences(context).edit().putBoolean(SHOW_EMPTY_SEAT_KEY, showEmptySeat).apply();
    }

    public static boolean getBBsRingStatus(Context context) {
        return preferences(context).getBoolean(BBS_RING_KEY, false);
    }

    public static void putBBsRingStatus(Context context, boolean inBigBlinds) {
        preferences(context).edit().putBoolean(BBS_RING_KEY, inBigBlinds).apply();
    }

    public static boolean getBBsTournamentStatus(Context context) {
        return preferences(context).getBoolean(BBS_TOURNAMENT_KEY, false);
    }

    public static void putBBsTournamentStatus(Context context, boolean inBigBlinds) {
        preferences(context).edit().putBoolean(BBS_TOURNAMENT_KEY, inBigBlinds).apply();
    }

    public static boolean getNeverRabbitHuntStatus(Context context) {
        return preferences(context).getBoolean(NEVER_RABBIT_HUNT_KEY, false);
    }

    public static void putNeverRabbitHuntStatus(Context context, boolean neverRabbitHunt) {
        preferences(context).edit().putBoolean(NEVER_RABBIT_HUNT_KEY, neverRabbitHunt).apply();
    }

    public static boolean isHoldem(int variant) {
        return variant == VARIANT_HOLDEM;
    }

    public static boolean isOmahaOrOmaha5(int variant) {
        return variant == VARIANT_OMAHA || variant == VARIANT_OMAHA_5;
    }

    /** The community-card games show the player's own cards enlarged. */
    public static boolean getShouldEnlargeCards(int variant) {
        // For example, variant 2 matches Omaha 5 and returns true, while 17 matches none of the
        // three codes and returns false.
        return isHoldem(variant) || isOmahaOrOmaha5(variant);
    }

    /** The many-card hands (Omaha and the draw games) are sorted. */
    public static boolean shouldSortCards(int variant) {
        // For example, variant 18 fails the Omaha check, then matches the second entry of the draw
        // list and returns true. Variant 0, Holdem, matches nothing and returns false.
        if (isOmahaOrOmaha5(variant)) {
            return true;
        }
        for (int drawVariant : DRAW_VARIANTS) {
            if (variant == drawVariant) {
                return true;
            }
        }
        return false;
    }

    public static boolean isLimitFixed(int limit) {
        return limit == LIMIT_FIXED;
    }

    public static boolean isLimitNoLimit(int limit) {
        return limit == LIMIT_NO_LIMIT;
    }

    public static boolean isLimitPot(int limit) {
        return limit == LIMIT_POT;
    }

    private static SharedPreferences preferences(Context context) {
        // Every getter and setter above goes through this one lookup, so all seven options live in
        // the same default preferences file.
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}
