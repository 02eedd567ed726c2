/*
 * Builds a rebuy or add-on offer as a plain AlertDialog. show stores the table id, the add-on
 * flag, the price text and the seconds in the arguments, and onCreateDialog picks the title and
 * message by the flag. Yes sends a TournamentRebuyRequest carrying the table id and the flag. The
 * seconds appear only in the rebuy message.
 */
package com.melsaro.mobilepoker.ui.table.dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.requests.TournamentRebuyRequest;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;

/**
 * Offers a tournament rebuy (while the pause given lasts) or add-on at a table for its price. Yes
 * takes it; No closes the offer.
 */
public class TournamentRebuyDialog extends DialogFragment {

    public static final String TAG = "TournamentRebuyDialog";
    private static final String KEY_TABLE = "table";
    private static final String KEY_ADD_ON = "add_on";
    private static final String KEY_PRICE = "price";
    private static final String KEY_SECONDS = "seconds";

    public static void show(FragmentManager fragmentManager, int tableId, boolean addOn, String price, int seconds) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TABLE, tableId);
        bundle.putBoolean(KEY_ADD_ON, addOn);
        bundle.putString(KEY_PRICE, price);
        bundle.putInt(KEY_SECONDS, seconds);
        TournamentRebuyDialog dialog = new TournamentRebuyDialog();
        dialog.setArguments(bundle);
        dialog.show(fragmentManager, TAG);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Reading everything from the arguments rather than from fields lets the dialog be rebuilt
        // with the same offer after re-creation.
        Bundle arguments = requireArguments();
        boolean addOn = arguments.getBoolean(KEY_ADD_ON);
        String price = arguments.getString(KEY_PRICE);
        // The activity is cast to StockActivity, so the dialog must be hosted by one. Yes only
        // sends the request and leaves closing to the AlertDialog button, while No dismisses
        // explicitly.
        return new AlertDialog.Builder(requireActivity())
                .setTitle(addOn ? R.string.tournament_add_on_title : R.string.tournament_rebuy_title)
                .setMessage(addOn ? getString(R.string.tournament_add_on_message, price)
                        : getString(R.string.tournament_rebuy_message, price, arguments.getInt(KEY_SECONDS)))
                .setPositiveButton(R.string.tournament_rebuy_yes, (dialog, which) -> ((StockActivity) requireActivity())
                        .sendMessage(TournamentRebuyRequest.create(arguments.getInt(KEY_TABLE), addOn)))
                .setNegativeButton(R.string.tournament_re_entry_no, (dialog, which) -> dismiss())
                .create();
    }
}
