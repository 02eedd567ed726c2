/*
 * Asks for a password before joining a locked table and checks it with the server. makeBundle
 * packs the table id and raw type for the arguments, and onDialogViewCreated reads them back into
 * fields that the server's answer is later compared against. Join sends a
 * CheckTablePasswordRequest and locks the inputs until onPasswordChecked arrives. On a match, that
 * callback stores the password locally and asks to join through the ring or tournament path. On a
 * wrong password it unlocks the inputs so the player can retry.
 */
package com.melsaro.mobilepoker.ui.lobby;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalJoinTableRequest;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalSetTablePassword;
import com.melsaro.mobilepoker.communication.server.messages.requests.CheckTablePasswordRequest;
import com.melsaro.mobilepoker.ui.service.controlers.CheckPasswordCallback;
import com.melsaro.mobilepoker.ui.stockUI.PokerActivityCreator;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.stockUI.StockAlertDialogFragment;
import com.melsaro.mobilepoker.ui.table.PokerTableActivity;
import com.melsaro.mobilepoker.ui.table.data.TableType;
import com.melsaro.mobilepoker.ui.views.buttons.PokerButton;
import com.melsaro.mobilepoker.ui.views.text.PokerEditText;

public class JoinTablePasswordDialog extends StockAlertDialogFragment implements CheckPasswordCallback {

    /**
     * Argument keys shared by makeBundle and onDialogViewCreated, so both must use the same
     * constants.
     */
    private static final String TABLE_ID_PARAM = "table_id_param";
    private static final String TABLE_TYPE_PARAM = "table_type_param";

    private PokerEditText passwordField;
    private PokerButton joinButton;
    private int tableId;
    private TableType tableType;


    /**
     * tableType is the raw int value of a TableType. The Bundle capacity of 1 is only an initial
     * size, so it still holds both entries.
     */
    public static Bundle makeBundle(int tableId, int tableType) {
        Bundle bundle = new Bundle(1);
        bundle.putInt(TABLE_ID_PARAM, tableId);
        bundle.putInt(TABLE_TYPE_PARAM, tableType);
        return bundle;
    }

    @Override
    protected Dialog onDialogViewCreated(View view, AlertDialog.Builder builder, Bundle arguments) {
        passwordField = view.findViewById(R.id.password_field);
        joinButton = view.findViewById(R.id.join);
        view.findViewById(R.id.cancel).setOnClickListener(v -> dismiss());

        // Requires arguments built by makeBundle. A missing key reads as 0.
        tableId = getArguments().getInt(TABLE_ID_PARAM);
        tableType = TableType.getByValue(getArguments().getInt(TABLE_TYPE_PARAM));
        joinButton.setOnClickListener(v -> {
            CharSequence passwordText = passwordField.getText();
            if (!TextUtils.isEmpty(passwordText)) {
                // Sit-and-go tables are checked as tournaments too, so only other table types send
                // false.
                boolean isTournament = tableType == TableType.TOURNAMENT || tableType == TableType.SIT_N_GO;
                getStockActivity().sendMessage(CheckTablePasswordRequest.create(tableId, passwordText.toString(), isTournament));
                // Both inputs stay disabled while the check is pending, which stops a second
                // request for the same attempt.
                passwordField.setEnabled(false);
                joinButton.setEnabled(false);
            } else {
                passwordField.setError(getContext().getString(R.string.please_enter_password));
            }
        });

        return builder.create();
    }

    @Override
    public void onPasswordChecked(boolean valid, int tourId, int ringId, int pocId) {
        // The callback can carry results for other tables. It is ignored unless this dialog's
        // table id equals either the tournament id or the ring id.
        if (tableId != tourId && tableId != ringId) {
            return;
        }
        if (valid) {
            StockActivity activity = getStockActivity();
            // A nonzero ringId means a ring table: store the password and join the now unlocked
            // table. Otherwise the tournament path stores it under tourId, starts the table activity,
            // then joins with pocId.
            if (ringId != 0) {
                activity.sendLocalMessage(LocalSetTablePassword.create(tableType, ringId, passwordField.getText().toString()));
                activity.sendLocalMessage(LocalJoinTableRequest.create(ringId, tableType));
            } else {
                activity.sendLocalMessage(LocalSetTablePassword.create(tableType, tourId, passwordField.getText().toString()));
                activity.startPokerActivity(PokerActivityCreator.create(activity, PokerTableActivity.class));
                activity.sendLocalMessage(LocalJoinTableRequest.create(tourId, pocId, tableType));
            }
            dismiss();
        } else {
            // Re-enabling restores the inputs that the join click disabled, so the player can
            // correct the password and send again.
            joinButton.setEnabled(true);
            passwordField.setEnabled(true);
            passwordField.setError(getContext().getString(R.string.wrong_password));
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.join_table_password_dialog_layout;
    }
}
