/*
 * Reads a club code from the dialog's field. On join it sends the trimmed code as an account
 * referral request and closes; cancel only closes.
 */
package com.melsaro.mobilepoker.ui.joinclub;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.requests.AccountSetReferralRequest;
import com.melsaro.mobilepoker.ui.stockUI.StockAlertDialogFragment;
import com.melsaro.mobilepoker.ui.views.text.PokerEditText;

/**
 * Asks for a club's code and sends it to join the club. The server's answer reaches the lobby's
 * club panel.
 */
public class JoinClubDialog extends StockAlertDialogFragment {

    @Override
    protected Dialog onDialogViewCreated(View view, AlertDialog.Builder builder, Bundle arguments) {
        PokerEditText codeField = view.findViewById(R.id.club_code);
        view.findViewById(R.id.cancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.join).setOnClickListener(v -> {
            CharSequence code = codeField.getText();
            // An empty field gets an error shown on it and the handler returns, leaving the dialog
            // open for another try.
            if (TextUtils.isEmpty(code)) {
                codeField.setError(getString(R.string.club_code_empty));
                return;
            }
            // Surrounding whitespace is removed before sending, and the dialog closes at once
            // without waiting for the server's answer.
            getStockActivity().sendMessage(AccountSetReferralRequest.create(code.toString().trim()));
            dismiss();
        });
        return builder.create();
    }

    @Override
    protected int getLayout() {
        return R.layout.join_club_dialog_layout;
    }
}
