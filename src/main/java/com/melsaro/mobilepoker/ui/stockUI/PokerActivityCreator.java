/*
 * Builds intents for opening screens and, through create, adds launch flags chosen per target
 * class. The intent and an optional bundle are wrapped in StockActivity.PokerActivityCreationData.
 */
package com.melsaro.mobilepoker.ui.stockUI;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.melsaro.mobilepoker.ui.changePassword.ChangePasswordActivity;
import com.melsaro.mobilepoker.ui.forgotPassword.ForgotPasswordActivity;
import com.melsaro.mobilepoker.ui.lobby.LobbyActivity;

public class PokerActivityCreator {

    /**
     * Same as the three-argument form with a null bundle.
     */
    public static <T extends FragmentActivity> StockActivity.PokerActivityCreationData create(Context context,
                                                                                              Class<T> activityClass) {
        return create(context, activityClass, null);
    }

    public static <T extends FragmentActivity> StockActivity.PokerActivityCreationData create(Context context,
                                                                                              Class<T> activityClass,
                                                                                              Bundle bundle) {
        Intent intent = getIntent(context, activityClass);
        Integer activityFlags = getActivityFlags(activityClass);
        if (activityFlags != null) {
            // setFlags replaces any flags already on the intent; for example, the lobby gets
            // exactly FLAG_ACTIVITY_CLEAR_TOP.
            intent.setFlags(activityFlags);
        }
        return new StockActivity.PokerActivityCreationData(intent, bundle);
    }

    /**
     * Plain explicit intent with no flags; create adds the flags on top of it.
     */
    public static <T extends FragmentActivity> Intent getIntent(Context context, Class<T> activityClass) {
        return new Intent(context, activityClass);
    }

    private static <T extends FragmentActivity> Integer getActivityFlags(Class<T> activityClass) {
        if (activityClass == LobbyActivity.class) {
            return Intent.FLAG_ACTIVITY_CLEAR_TOP;
        } else if (activityClass == ChangePasswordActivity.class || activityClass == ForgotPasswordActivity.class) {
            return Intent.FLAG_ACTIVITY_SINGLE_TOP;
        } else if (activityClass == LauncherActivity.class) {
            // Clearing the task takes effect only together with the new-task flag.
            return Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        }
        // Any other class gets null, and create then leaves the intent's flags untouched.
        return null;
    }
}
