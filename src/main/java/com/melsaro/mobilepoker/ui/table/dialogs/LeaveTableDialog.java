/*
 * Confirms leaving the table. showLeaveTableDialog adds at most one instance under the class-name
 * tag, and the layout's two buttons either just close the dialog or send a LEAVE_TABLE
 * perform-action request on the local message channel and then close it.
 */
package com.melsaro.mobilepoker.ui.table.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalUserInteractionPerformActionData;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalUserInteractionRequest;
import com.melsaro.mobilepoker.ui.stockUI.StockAlertDialogFragment;

/**
 * Asks the seated player to confirm leaving the table. Leave sends the local LEAVE_TABLE action;
 * Cancel only closes the dialog.
 */
public class LeaveTableDialog extends StockAlertDialogFragment {

    private static final String TAG = LeaveTableDialog.class.getName();

    public static void showLeaveTableDialog(FragmentManager fragmentManager) {
        // Skipped after state is saved, where showing would throw, or while the confirmation is
        // already up, so repeated taps do not stack dialogs.
        if (fragmentManager.isStateSaved() || fragmentManager.findFragmentByTag(TAG) != null) {
            return;
        }
        new LeaveTableDialog().show(fragmentManager, TAG);
    }

    @Override
    protected Dialog onDialogViewCreated(View view, AlertDialog.Builder builder, Bundle arguments) {
        view.findViewById(R.id.cancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.table1_leave_table).setOnClickListener(v -> {
            // The request goes through sendLocalMessage, unlike the sendMessage requests of the
            // other dialogs here.
            getStockActivity().sendLocalMessage(LocalUserInteractionRequest.perform(
                    LocalUserInteractionPerformActionData.PerformActionType.LEAVE_TABLE));
            dismiss();
        });
        return builder.create();
    }

    @Override
    protected int getLayout() {
        return R.layout.table1_leave_table_dialog_layout;
    }
}
