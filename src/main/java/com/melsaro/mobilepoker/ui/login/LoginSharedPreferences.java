package com.melsaro.mobilepoker.ui.login;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the last user name and the remembered password of the login screen in private
 * preferences. Absent values read as an empty string.
 */
public class LoginSharedPreferences {

    private static final String PREFS_NAME = "login_prefs";
    private static final String USER_NAME = "user_name";
    private static final String PASSWORD = "password";

    public String getUserName(Context context) {
        return getPreferences(context).getString(USER_NAME, "");
    }

    public void setUserName(Context context, String userName) {
        getPreferences(context).edit().putString(USER_NAME, userName).apply();
    }

    public String getPassword(Context context) {
        return getPreferences(context).getString(PASSWORD, "");
    }

    /**
     * An empty password forgets the stored one.
     */
    public void setPassword(Context context, String password) {
        getPreferences(context).edit().putString(PASSWORD, password).apply();
    }

    private SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
