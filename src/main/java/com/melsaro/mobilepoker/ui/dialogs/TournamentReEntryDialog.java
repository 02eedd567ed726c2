/*
 * show packs the tournament summaries into the fragment arguments. onCreateDialog reads them back
 * to name the tournament in the question and to register again for its id. Yes sends the
 * registration through the hosting activity, which must be a StockActivity for the cast to
 * succeed.
 */
package com.melsaro.mobilepoker.ui.dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;
import com.melsaro.mobilepoker.communication.server.messages.requests.TournamentRegistrationRequest;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;

/**
 * Asks whether to re-enter a tournament the player dropped out of. Yes registers for it again, which
 * the server takes as the re-entry; No closes it.
 */
public class TournamentReEntryDialog extends DialogFragment {

    private static final String TAG = "TournamentReEntryDialog";
    private static final String KEY_SUMMARIES = "summaries";

    public static void show(FragmentManager fragmentManager, TournamentSummaries summaries, CurrencyData currency) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_SUMMARIES, summaries);
        TournamentReEntryDialog dialog = new TournamentReEntryDialog();
        dialog.setArguments(bundle);
        dialog.show(fragmentManager, TAG);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The summaries must be present in the arguments; a missing value throws as soon as its
        // name is read.
        TournamentSummaries summaries = (TournamentSummaries) requireArguments().getSerializable(KEY_SUMMARIES);
        // AlertDialog closes itself after a button click, so the Yes handler needs no dismiss call
        // of its own.
        return new AlertDialog.Builder(requireActivity())
                .setTitle(R.string.tournament_re_entry_title)
                .setMessage(getString(R.string.tournament_re_entry_message, summaries.getName()))
                .setPositiveButton(R.string.tournament_re_entry_yes, (dialog, which) ->
                        ((StockActivity) requireActivity()).sendMessage(TournamentRegistrationRequest.create(summaries.getId(), true)))
                .setNegativeButton(R.string.tournament_re_entry_no, (dialog, which) -> dismiss())
                .create();
    }
}
