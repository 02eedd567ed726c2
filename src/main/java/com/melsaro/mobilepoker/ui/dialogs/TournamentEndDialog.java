/*
 * Built through the static show, which packs the result and a bounty flag into the fragment
 * arguments. onCreateDialog reads them back to build the message. A position above 0 is named in
 * the text; a missing result, or a position of 0 or less, gives the no-position text. The bounty
 * flag appends one more line.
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
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.TournamentEndResultData;

/**
 * Tells the player the place they finished a tournament in. OK closes it.
 */
public class TournamentEndDialog extends DialogFragment {

    private static final String TAG = "TournamentEndDialog";
    private static final String KEY_RESULT = "result";
    private static final String KEY_BOUNTY = "bounty";

    /**
     * @param bountyTournament whether the tournament paid bounties
     */
    public static void show(FragmentManager fragmentManager, TournamentEndResultData data, CurrencyData currency, boolean bountyTournament) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_RESULT, data);
        bundle.putBoolean(KEY_BOUNTY, bountyTournament);
        TournamentEndDialog dialog = new TournamentEndDialog();
        dialog.setArguments(bundle);
        dialog.show(fragmentManager, TAG);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        TournamentEndResultData data = (TournamentEndResultData) requireArguments().getSerializable(KEY_RESULT);
        // For example, position 3 gives the position text with 3, while null data gives 0 and so
        // the no-position text.
        int position = data != null ? data.getPosition() : 0;
        String message = position > 0
                ? getString(R.string.tournament_end_position, position)
                : getString(R.string.tournament_end_no_position);
        if (requireArguments().getBoolean(KEY_BOUNTY)) {
            // The bounty text goes on its own line below the position line.
            message = message + "\n" + getString(R.string.tournament_end_bounty);
        }
        // Built from the activity's context; the OK button dismisses the fragment explicitly.
        return new AlertDialog.Builder(requireActivity())
                .setTitle(R.string.tournament_end_title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dismiss())
                .create();
    }
}
