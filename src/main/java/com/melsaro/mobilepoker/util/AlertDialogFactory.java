package com.melsaro.mobilepoker.util;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.melsaro.mobilepoker.R;

/**
 * Builds the app's standard message dialogs by tag and shows each under its tag.
 */
public class AlertDialogFactory {

    public static final String NO_NETWORK_TAG = "NO_NETWORK_TAG";
    public static final String REGISTRATION_SUCCESS_TAG = "REGISTRATION_SUCCESS_TAG";

    private AlertDialogFactory() {
    }

    public static void showDialog(Context context, String tag, FragmentManager fragmentManager) {
        showDialog(context, tag, fragmentManager, false);
    }

    /**
     * An unknown tag shows nothing, and so does a tag whose dialog is already shown.
     *
     * @param emailMustBeVerified for the registration success: whether the user must confirm
     *                            the e-mail address before logging in
     */
    public static void showDialog(Context context, String tag, FragmentManager fragmentManager,
                                  boolean emailMustBeVerified) {
        if (fragmentManager.isStateSaved() || fragmentManager.findFragmentByTag(tag) != null) {
            return;
        }
        AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder().setTag(tag)
                                                                               .setNegativeBtnString(android.R.string.ok);
        if (NO_NETWORK_TAG.equals(tag)) {
            builder.setTitle(context.getString(R.string.no_network_title))
                   .setMessage(context.getString(R.string.no_network_dialog_message));
        } else if (REGISTRATION_SUCCESS_TAG.equals(tag)) {
            builder.setTitle(context.getString(R.string.registration_success_title))
                   .setMessage(context.getString(emailMustBeVerified ? R.string.registration_success_verify_email
                           : R.string.registration_success_message));
        } else {
            return;
        }
        builder.build().show(fragmentManager, tag);
    }
}
