/*
 * Shows a dialog that names a promoted theme, read from the arguments that makeBundle puts
 * together. Its "Show me" button opens ChangeSkinActivity and closes the dialog; the cancel button
 * only closes it.
 */
package com.melsaro.mobilepoker.theme.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.PokerTheme;
import com.melsaro.mobilepoker.theme.ui.changetheme.ChangeSkinActivity;
import com.melsaro.mobilepoker.ui.stockUI.PokerActivityCreator;
import com.melsaro.mobilepoker.ui.stockUI.StockAlertDialogFragment;

/**
 * Announces a newly promoted theme. "Show me" opens the theme list; "Later" closes it.
 */
public class NewThemeDialog extends StockAlertDialogFragment {

    private static final String KEY_THEME = "theme";
    private static final String KEY_THEME_SERVER_URL = "theme_server_url";

    /**
     * The theme goes in as a Serializable under KEY_THEME, so the dialog can read it back from its
     * arguments when it is recreated.
     */
    public static Bundle makeBundle(PokerTheme theme, String themeServerUrl) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_THEME, theme);
        bundle.putString(KEY_THEME_SERVER_URL, themeServerUrl);
        return bundle;
    }

    @Override
    protected Dialog onDialogViewCreated(View view, AlertDialog.Builder builder, Bundle arguments) {
        // A missing theme is tolerated, and the message is then filled with an empty name.
        PokerTheme theme = (PokerTheme) arguments.getSerializable(KEY_THEME);
        TextView message = view.findViewById(R.id.new_theme_message);
        message.setText(getString(R.string.new_theme_message, theme != null ? theme.getName() : ""));
        view.findViewById(R.id.cancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.new_theme_show).setOnClickListener(v -> {
            // The theme is not passed on, because the list screen shows all enabled themes by
            // itself.
            getStockActivity().startPokerActivity(PokerActivityCreator.create(getStockActivity(), ChangeSkinActivity.class));
            dismiss();
        });
        return builder.create();
    }

    @Override
    protected int getLayout() {
        return R.layout.new_theme_dialog_layout;
    }
}
