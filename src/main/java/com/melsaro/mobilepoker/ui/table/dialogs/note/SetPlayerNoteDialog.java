/*
 * Edits a player note. makeBundle packs the player id, the current text and a colour id, and
 * onDialogViewCreated fills in the fields and maps the id to a NoteColor, falling back to NONE.
 * Tapping the colour label cycles through all NoteColor values. Save sends a SetPlayerNoteRequest
 * with the trimmed text and the colour's name, then closes the dialog.
 */
package com.melsaro.mobilepoker.ui.table.dialogs.note;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.requests.SetPlayerNoteRequest;
import com.melsaro.mobilepoker.model.NoteColor;
import com.melsaro.mobilepoker.ui.stockUI.StockAlertDialogFragment;

/**
 * The note kept on a player, with the colour it is marked with. A tap on the colour takes the
 * next one; save sends the note to be kept in the member preferences.
 */
public class SetPlayerNoteDialog extends StockAlertDialogFragment {

    private static final String PLAYER_ID_PARAM = "player_id_param";
    private static final String NOTE_TEXT_PARAM = "note_text_param";
    private static final String NOTE_COLOR_PARAM = "note_color_param";

    public static Bundle makeBundle(int playerId, String noteText, int noteColorId) {
        Bundle bundle = new Bundle(3);
        bundle.putInt(PLAYER_ID_PARAM, playerId);
        bundle.putString(NOTE_TEXT_PARAM, noteText);
        bundle.putInt(NOTE_COLOR_PARAM, noteColorId);
        return bundle;
    }

    @Override
    protected Dialog onDialogViewCreated(View view, AlertDialog.Builder builder, Bundle arguments) {
        TextView noteText = view.findViewById(R.id.table1_note_text);
        noteText.setText(arguments.getString(NOTE_TEXT_PARAM));
        TextView noteColor = view.findViewById(R.id.table1_note_color);
        // A one-element array, because the click lambdas must capture an effectively final
        // variable yet still change the colour.
        NoteColor[] color = {getNoteColor(arguments.getInt(NOTE_COLOR_PARAM))};
        noteColor.setText(color[0].name());
        noteColor.setOnClickListener(v -> {
            // Wraps after the last constant: with n colours, ordinal n-1 goes back to (n-1+1) % n
            // = 0.
            color[0] = NoteColor.values()[(color[0].ordinal() + 1) % NoteColor.values().length];
            noteColor.setText(color[0].name());
        });
        view.findViewById(R.id.save).setOnClickListener(v -> {
            getStockActivity().sendMessage(SetPlayerNoteRequest.create(arguments.getInt(PLAYER_ID_PARAM),
                    noteText.getText().toString().trim(), color[0].name()));
            dismiss();
        });
        view.findViewById(R.id.cancel).setOnClickListener(v -> dismiss());
        return builder.create();
    }

    /**
     * A linear search by id. An id matching no constant shows NONE rather than failing.
     */
    private static NoteColor getNoteColor(int noteColorId) {
        for (NoteColor color : NoteColor.values()) {
            if (color.getId() == noteColorId) {
                return color;
            }
        }
        return NoteColor.NONE;
    }

    @Override
    protected int getLayout() {
        return R.layout.table1_set_player_note_dialog_layout;
    }
}
