/*
 * Asks the player to confirm leaving the app. Cancel only dismisses the dialog. Exit sends a local
 * kill-app request through the hosting stock activity and then dismisses.
 */
package com.melsaro.mobilepoker.ui.lobby;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalKillAppRequest;
import com.melsaro.mobilepoker.ui.stockUI.StockAlertDialogFragment;

public class ConfirmExitDialog extends StockAlertDialogFragment {

    @Override
    protected Dialog onDialogViewCreated(View view, AlertDialog.Builder builder, Bundle arguments) {
        view.findViewById(R.id.cancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.exit).setOnClickListener(v -> {
            // The dialog does not end the app itself. It only forwards the request as a local
            // message for the host's handler to act on.
            getStockActivity().sendLocalMessage(LocalKillAppRequest.create());
            dismiss();
        });

        return builder.create();
    }

    @Override
    protected int getLayout() {
        return R.layout.confirm_exit_dialog_layout;
    }
}
