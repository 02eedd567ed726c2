/*
 * Shows a player's details from fragment arguments built by makeBundle. For anyone other than the
 * user, it wires two actions that each send a local message and then close the dialog. The chips
 * line uses the currency's formatting when a currency was passed, and the raw money value
 * otherwise. The mute button's label and action both follow player.isMuted() as stored in the
 * arguments, so one tap sends either a mute or an unmute request for this table.
 */
package com.melsaro.mobilepoker.ui.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalMutePlayerEmoticonsRequest;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalShowNoteForPlayerRequest;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalUnmutePlayerEmoticonsRequest;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.ui.stockUI.StockAlertDialogFragment;

/**
 * The tapped player: name, chips and the note kept about them. For another player it also offers
 * to edit the note and to mute or unmute their emoticons.
 */
public class PlayerInfoDialog extends StockAlertDialogFragment {

    private static final String KEY_IS_ME = "is_me";
    private static final String KEY_PLAYER = "player";
    private static final String KEY_NOTE = "note";
    private static final String KEY_NOTE_COLOR = "note_color";
    private static final String KEY_CURRENCY = "currency";
    private static final String KEY_TABLE_ID = "table_id";

    /**
     * PlayerData and CurrencyData are stored as Serializable values, and currency may be null. The
     * note colour and table id go in as plain ints.
     */
    public static Bundle makeBundle(boolean isMe, String serverHttp, PlayerData playerData, String note,
                                    int noteColorId, CurrencyData currency, int tableId) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_IS_ME, isMe);
        bundle.putSerializable(KEY_PLAYER, playerData);
        bundle.putString(KEY_NOTE, note);
        bundle.putInt(KEY_NOTE_COLOR, noteColorId);
        bundle.putSerializable(KEY_CURRENCY, currency);
        bundle.putInt(KEY_TABLE_ID, tableId);
        return bundle;
    }

    @Override
    protected Dialog onDialogViewCreated(View view, AlertDialog.Builder builder, Bundle arguments) {
        // This reads back the keys written by makeBundle; any key left out reads as false, 0 or
        // null. The player must be present, because its nick and money are read without a check.
        boolean isMe = arguments.getBoolean(KEY_IS_ME);
        PlayerData player = (PlayerData) arguments.getSerializable(KEY_PLAYER);
        CurrencyData currency = (CurrencyData) arguments.getSerializable(KEY_CURRENCY);
        String note = arguments.getString(KEY_NOTE);
        int noteColorId = arguments.getInt(KEY_NOTE_COLOR);
        int tableId = arguments.getInt(KEY_TABLE_ID);

        ((TextView) view.findViewById(R.id.player_info_name)).setText(player.getNick());
        TextView chips = view.findViewById(R.id.player_info_chips);
        // For example, money 1500 with no currency shows "1500".
        chips.setText(currency != null
                ? currency.getUserFriendlyValue(player.getMoney(), true) : String.valueOf(player.getMoney()));
        TextView noteView = view.findViewById(R.id.player_info_note);
        noteView.setText(note);

        View editNote = view.findViewById(R.id.player_info_edit_note);
        TextView mute = view.findViewById(R.id.player_info_mute);
        // For the user's own seat both actions are hidden, leaving the name, chips, note and
        // cancel.
        if (isMe) {
            editNote.setVisibility(View.GONE);
            mute.setVisibility(View.GONE);
        } else {
            // The note request packs its second value as the note colour and its third as the
            // player id.
            editNote.setOnClickListener(v -> {
                getStockActivity().sendLocalMessage(LocalShowNoteForPlayerRequest.create(note, noteColorId, player.getId()));
                dismiss();
            });
            // The label is chosen once at creation: a muted player shows the unmute text, any
            // other player the mute text.
            mute.setText(player.isMuted() ? R.string.player_info_unmute : R.string.player_info_mute);
            mute.setOnClickListener(v -> {
                // The same player object decides both the label and this branch, so the request
                // always matches what the button said.
                if (player.isMuted()) {
                    getStockActivity().sendLocalMessage(LocalUnmutePlayerEmoticonsRequest.create(tableId, player.getId()));
                } else {
                    getStockActivity().sendLocalMessage(LocalMutePlayerEmoticonsRequest.create(tableId, player.getId()));
                }
                // Closing right after sending means the button is never left showing the old mute
                // state.
                dismiss();
            });
        }
        view.findViewById(R.id.cancel).setOnClickListener(v -> dismiss());
        return builder.create();
    }

    @Override
    protected int getLayout() {
        return R.layout.player_info_dialog_layout;
    }
}
