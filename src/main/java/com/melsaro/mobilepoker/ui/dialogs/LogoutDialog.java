package com.melsaro.mobilepoker.ui.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalLogoutRequest;
import com.melsaro.mobilepoker.ui.stockUI.StockAlertDialogFragment;

/**
 * Asks the user to confirm logging out. Logout sends a local logout request first and then closes
 * the dialog. Cancel only closes it.
 */
public class LogoutDialog extends StockAlertDialogFragment {

    @Override
    protected Dialog onDialogViewCreated(View view, AlertDialog.Builder builder, Bundle arguments) {
        view.findViewById(R.id.cancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.logout).setOnClickListener(v -> {
            getStockActivity().sendLocalMessage(LocalLogoutRequest.create());
            dismiss();
        });

        return builder.create();
    }

    @Override
    protected int getLayout() {
        return R.layout.logout_dialog_layout;
    }
}
