package com.melsaro.mobilepoker.ui.table.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.requests.DealerTipRequest;
import com.melsaro.mobilepoker.ui.stockUI.StockAlertDialogFragment;

/**
 * The dealer tip dialog of the active table, opened from the dealer image: it offers a tip of the
 * amount given, from the player's chips. A dealer tip status from the server closes it.
 */
public class DealerTipDialog extends StockAlertDialogFragment {

    private static final String TABLE_ID_PARAM = "table_id_param";
    private static final String AMOUNT_PARAM = "amount_param";
    private static final String AMOUNT_TEXT_PARAM = "amount_text_param";

    public static Bundle makeBundle(int tableId, long amount, String amountText) {
        Bundle bundle = new Bundle(3);
        bundle.putInt(TABLE_ID_PARAM, tableId);
        bundle.putLong(AMOUNT_PARAM, amount);
        bundle.putString(AMOUNT_TEXT_PARAM, amountText);
        return bundle;
    }

    @Override
    protected Dialog onDialogViewCreated(View view, AlertDialog.Builder builder, Bundle arguments) {
        TextView tip = view.findViewById(R.id.extras_tip);
        tip.setText(getString(R.string.extras_tip, arguments.getString(AMOUNT_TEXT_PARAM)));
        tip.setOnClickListener(v -> getStockActivity().sendMessage(
                DealerTipRequest.create(arguments.getInt(TABLE_ID_PARAM), arguments.getLong(AMOUNT_PARAM))));
        view.findViewById(R.id.cancel).setOnClickListener(v -> dismiss());
        return builder.create();
    }

    @Override
    protected int getLayout() {
        return R.layout.table1_dealer_tip_dialog_layout;
    }
}
