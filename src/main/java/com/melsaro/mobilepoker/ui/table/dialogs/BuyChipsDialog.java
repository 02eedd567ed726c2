/*
 * Shows at most one buy-chips dialog per fragment manager. show packs the table id, the limits,
 * the balance and the currency into the arguments, and onDialogViewCreated reads them back to
 * build either a slider or a shop prompt. The slider runs from the minimum to the lesser of the
 * maximum and the balance. The slider listener writes the chosen amount into the amount field, and
 * the buy button reads it, sends a BuyChipsRequest and closes the dialog. dismiss closes whichever
 * instance is shown under the class-name tag, even after state has been saved.
 */
package com.melsaro.mobilepoker.ui.table.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.requests.BuyChipsRequest;
import com.melsaro.mobilepoker.ui.shop.ShopActivity;
import com.melsaro.mobilepoker.ui.stockUI.PokerActivityCreator;
import com.melsaro.mobilepoker.ui.stockUI.StockAlertDialogFragment;

/**
 * The buy-in of a ring table seat, and more chips later: a slider between the least and the most
 * the player may buy, within the balance. A balance below the least offers the shop instead.
 */
public class BuyChipsDialog extends StockAlertDialogFragment {

    private static final String TAG = BuyChipsDialog.class.getName();
    private static final String TABLE_ID = "table_id";
    private static final String MIN = "min";
    private static final String MAX = "max";
    private static final String BALANCE = "balance";
    private static final String CURRENCY = "currency";

    /**
     * The chosen buy-in. It starts at the top of the range and follows the slider until Buy reads
     * it.
     */
    private long amount;

    public static void show(FragmentManager fragmentManager, int tableId, long min, long max, long balance, CurrencyData currencyData) {
        // Nothing is shown after state is saved, where a fragment transaction would throw, or
        // while one is already open under the tag, so repeated calls show at most one dialog.
        if (fragmentManager.isStateSaved() || fragmentManager.findFragmentByTag(TAG) != null) {
            return;
        }
        Bundle arguments = new Bundle();
        arguments.putInt(TABLE_ID, tableId);
        arguments.putLong(MIN, min);
        arguments.putLong(MAX, max);
        arguments.putLong(BALANCE, balance);
        arguments.putSerializable(CURRENCY, currencyData);
        BuyChipsDialog dialog = new BuyChipsDialog();
        dialog.setArguments(arguments);
        dialog.show(fragmentManager, TAG);
    }

    public static void dismiss(FragmentManager fragmentManager) {
        // The tag is this class's name, so whatever is found under it is taken to be this dialog.
        BuyChipsDialog dialog = (BuyChipsDialog) fragmentManager.findFragmentByTag(TAG);
        if (dialog != null) {
            // Dismissing with state loss allowed lets this run after onSaveInstanceState without
            // throwing.
            dialog.dismissAllowingStateLoss();
        }
    }

    @Override
    protected Dialog onDialogViewCreated(View view, AlertDialog.Builder builder, Bundle arguments) {
        long min = arguments.getLong(MIN);
        // The top of the range is capped by the balance: with max 500 and balance 300 the slider
        // ends at 300.
        long max = Math.min(arguments.getLong(MAX), arguments.getLong(BALANCE));
        CurrencyData currencyData = (CurrencyData) arguments.getSerializable(CURRENCY);
        TextView amountText = view.findViewById(R.id.table1_buy_chips_amount);
        SeekBar seekBar = view.findViewById(R.id.table1_buy_chips_seek_bar);
        View buyButton = view.findViewById(R.id.table1_buy_chips);
        View shopButton = view.findViewById(R.id.table1_buy_chips_shop);
        view.findViewById(R.id.cancel).setOnClickListener(v -> dismiss());

        // A cap below the minimum means the balance cannot cover the least buy-in. With min 100
        // and balance 60, 60 < 100, so only the shop route is offered.
        if (max < min) {
            amountText.setText(R.string.table1_buy_chips_no_money);
            seekBar.setVisibility(View.GONE);
            buyButton.setVisibility(View.GONE);
            shopButton.setOnClickListener(v -> {
                getStockActivity().startPokerActivity(PokerActivityCreator.create(getStockActivity(), ShopActivity.class));
                dismiss();
            });
            return builder.create();
        }
        shopButton.setVisibility(View.GONE);
        amount = max;
        amountText.setText(currencyData.getUserFriendlyValue(amount, true));
        // The SeekBar counts from zero, so progress is the offset above min: min 100 and max 300
        // give a bar of 0..200.
        seekBar.setMax((int) (max - min));
        // Starting the thumb at the top matches the amount = max set just above.
        seekBar.setProgress(seekBar.getMax());
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // Progress 50 with min 100 gives an amount of 150.
                amount = min + progress;
                amountText.setText(currencyData.getUserFriendlyValue(amount, true));
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
        buyButton.setOnClickListener(v -> {
            // The table id comes from the same arguments the dialog was created with.
            getStockActivity().sendMessage(BuyChipsRequest.create(arguments.getInt(TABLE_ID), amount));
            dismiss();
        });
        return builder.create();
    }

    @Override
    protected int getLayout() {
        return R.layout.table1_buy_chips_dialog_layout;
    }
}
