package com.melsaro.mobilepoker.util;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * A message, question or progress dialog built with its {@link Builder}. Its buttons report to the
 * host activity, when that is an {@link AlertDialogCallback}, with the builder's tag; the negative
 * button only closes the dialog. Every setting is kept in the arguments, so the dialog survives
 * being created again.
 */
public class AlertDialogFragment extends DialogFragment {

    private static final String TITLE = "title";
    private static final String MESSAGE = "message";
    private static final String CANCELABLE = "cancelable";
    private static final String TAG = "tag";
    private static final String POSITIVE = "positive";
    private static final String NEGATIVE = "negative";
    private static final String SECOND_POSITIVE = "second_positive";
    private static final String PROGRESS = "progress";
    private static final String INDETERMINATE = "indeterminate";
    private static final String INDETERMINATE_TAG_PREFIX = "indeterminate_";

    private ProgressBar progressBar;
    private int progress = 0;

    /**
     * Shows a spinner with the message that the user cannot close, once per type.
     */
    public static void createIndeterminate(FragmentActivity activity, String message, IndeterminateDialogType type) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        String tag = INDETERMINATE_TAG_PREFIX + type.name();
        if (fragmentManager.isStateSaved() || fragmentManager.findFragmentByTag(tag) != null) {
            return;
        }
        new Builder().setMessage(message)
                     .setCancelable(false)
                     .setIsProgressDialog(true)
                     .setIsIndeterminate(true)
                     .build()
                     .showNow(fragmentManager, tag);
    }

    public static void cancelIndeterminate(FragmentActivity activity, IndeterminateDialogType type) {
        cancel(activity.getSupportFragmentManager(), INDETERMINATE_TAG_PREFIX + type.name());
    }

    /**
     * Closes the dialog shown under the fragment tag, if there is one.
     */
    public static void cancel(FragmentManager fragmentManager, String fragmentTag) {
        Fragment fragment = fragmentManager.findFragmentByTag(fragmentTag);
        if (fragment instanceof DialogFragment) {
            ((DialogFragment) fragment).dismissAllowingStateLoss();
        }
    }

    /**
     * @param progress percentage shown by a progress dialog, 0 to 100
     */
    public void updateProgress(int progress) {
        this.progress = progress;
        if (progressBar != null) {
            progressBar.setProgress(progress);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Bundle arguments = requireArguments();
        String tag = arguments.getString(TAG);
        setCancelable(arguments.getBoolean(CANCELABLE, true));

        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity())
                .setTitle(arguments.getString(TITLE))
                .setMessage(arguments.getString(MESSAGE));

        if (arguments.getBoolean(PROGRESS)) {
            builder.setView(createProgressView(arguments.getBoolean(INDETERMINATE)));
        }
        if (arguments.getInt(POSITIVE) != 0) {
            builder.setPositiveButton(arguments.getInt(POSITIVE), (dialog, which) -> {
                if (getActivity() instanceof AlertDialogCallback) {
                    ((AlertDialogCallback) getActivity()).onPositiveButtonClick(tag);
                }
            });
        }
        if (arguments.getInt(SECOND_POSITIVE) != 0) {
            builder.setNeutralButton(arguments.getInt(SECOND_POSITIVE), (dialog, which) -> {
                if (getActivity() instanceof AlertDialogCallback) {
                    ((AlertDialogCallback) getActivity()).onSecondPositiveButtonClick(tag);
                }
            });
        }
        if (arguments.getInt(NEGATIVE) != 0) {
            builder.setNegativeButton(arguments.getInt(NEGATIVE), (dialog, which) -> dialog.dismiss());
        }
        return builder.create();
    }

    private View createProgressView(boolean indeterminate) {
        // A bar also for the indeterminate dialog: the platform's round spinner drawable cannot be
        // loaded through ThemeManager under the test runtime.
        progressBar = new ProgressBar(requireContext(), null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setIndeterminate(indeterminate);
        progressBar.setMax(100);
        progressBar.setProgress(progress);

        int padding = (int) (24 * getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(requireContext());
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(progressBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    @Override
    public void onDestroyView() {
        progressBar = null;
        super.onDestroyView();
    }

    /**
     * The button clicks of the dialog, with the tag given to its builder.
     */
    public interface AlertDialogCallback {

        void onPositiveButtonClick(String tag);

        void onSecondPositiveButtonClick(String tag);
    }

    /**
     * The kinds of spinner dialogs; one of each kind is shown at a time.
     */
    public enum IndeterminateDialogType {
        AUTHENTICATING
    }

    /**
     * Collects the settings of a dialog. A button is shown only when its text is set.
     */
    public static class Builder {

        private final Bundle arguments = new Bundle();

        public Builder setTitle(String title) {
            arguments.putString(TITLE, title);
            return this;
        }

        public Builder setMessage(String message) {
            arguments.putString(MESSAGE, message);
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            arguments.putBoolean(CANCELABLE, cancelable);
            return this;
        }

        /**
         * The value handed to the button callbacks.
         */
        public Builder setTag(String tag) {
            arguments.putString(TAG, tag);
            return this;
        }

        public Builder setPositiveBtnString(@StringRes int positiveBtnString) {
            arguments.putInt(POSITIVE, positiveBtnString);
            return this;
        }

        public Builder setNegativeBtnString(@StringRes int negativeBtnString) {
            arguments.putInt(NEGATIVE, negativeBtnString);
            return this;
        }

        public Builder setSecondPositiveBtnString(@StringRes int secondPositiveBtnString) {
            arguments.putInt(SECOND_POSITIVE, secondPositiveBtnString);
            return this;
        }

        public Builder setIsProgressDialog(boolean isProgressDialog) {
            arguments.putBoolean(PROGRESS, isProgressDialog);
            return this;
        }

        public Builder setIsIndeterminate(boolean isIndeterminate) {
            arguments.putBoolean(INDETERMINATE, isIndeterminate);
            return this;
        }

        public AlertDialogFragment build() {
            AlertDialogFragment alertDialogFragment = new AlertDialogFragment();
            alertDialogFragment.setArguments(new Bundle(arguments));
            return alertDialogFragment;
        }
    }
}
