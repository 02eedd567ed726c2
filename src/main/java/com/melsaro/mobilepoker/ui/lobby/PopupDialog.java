/*
 * Shows the popup title from the settings in a dialog with a close button. makeBundle copies the
 * title under a private key, and onDialogViewCreated reads it back from the arguments bundle.
 */
package com.melsaro.mobilepoker.ui.lobby;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.ui.stockUI.StockAlertDialogFragment;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;

/**
 * The server's lobby announcement, with a close button. Nothing is sent.
 */
public class PopupDialog extends StockAlertDialogFragment {

    private static final String POPUP_TITLE = "popup_title";

    public static Bundle makeBundle(SettingsData settingsData) {
        Bundle bundle = new Bundle();
        bundle.putString(POPUP_TITLE, settingsData.getPopupTitle());
        return bundle;
    }

    @Override
    protected Dialog onDialogViewCreated(View view, AlertDialog.Builder builder, Bundle arguments) {
        PokerTextView title = view.findViewById(R.id.popup_title);
        // Without arguments the title is set to null, which a TextView shows as empty.
        title.setText(arguments != null ? arguments.getString(POPUP_TITLE) : null);
        view.findViewById(R.id.close).setOnClickListener(v -> dismiss());
        return builder.create();
    }

    @Override
    protected int getLayout() {
        return R.layout.popup_dialog_layout;
    }
}
