/*
 * Builds the winner banner for one pot, one line per winner, and fades it in. Each line holds the
 * winner's seat, the formatted win amount and, when the hand type is known, the hand description.
 * The same fade method hides the banner again, and resetState hides it at once with no animation.
 * init must run first, because every other method uses the view it looks up.
 */
package com.melsaro.mobilepoker.ui.table.controllers;

import android.view.View;
import android.widget.TextView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerHandResultData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PotData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.enums.HandType;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.table.data.TableData;

/**
 * The winner banner of a pot: each winner's seat, amount and hand. It fades in at the pot result
 * and out at hand end.
 */
public class HandWonController {

    /**
     * Duration of both the fade-in and the fade-out, in milliseconds.
     */
    private static final long FADE_MILLIS = 400L;

    private TextView handWonView;

    public void init(StockActivity stockActivity) {
        handWonView = stockActivity.findViewById(R.id.table2_hand_won);
    }

    public void displayWinner(TableData tableData, PotData potData) {
        // A pot with no winners leaves the banner's text and visibility as they were.
        if (potData.getWinnersResult() == null || potData.getWinnersResult().isEmpty()) {
            return;
        }
        StringBuilder text = new StringBuilder();
        for (PlayerHandResultData winner : potData.getWinnersResult()) {
            // The separator goes only between entries, so two winners give two lines and no
            // trailing newline.
            if (text.length() > 0) {
                text.append('\n');
            }
            PlayerData playerData = tableData.getPlayer(winner.getIdPlayer());
            // The seat shown is rank plus one, so rank 0 shows seat 1. A winner id that the table
            // data does not know shows seat 0.
            int seat = playerData != null ? playerData.getRank() + 1 : 0;
            String amount = tableData.getCurrencyData().getUserFriendlyValueWitRespectToTournament(winner.getMoneyWin(),
                    tableData.getTableSummariesData().getBlind(), handWonView.getContext());
            text.append(handWonView.getContext().getString(R.string.table2_hand_won, seat, amount));
            HandType handType = HandType.getByValue(winner.getHandResult());
            // The hand description is added only when the hand type value is recognised and the
            // winner's cards are present; otherwise the line has only the seat and the amount.
            if (handType != null && winner.getCardDataList() != null && !winner.getCardDataList().isEmpty()) {
                text.append(" - ").append(HandStrengthController.getHandTypeText(handType, winner.getCardDataList(), handWonView.getContext()));
            }
        }
        handWonView.setText(text.toString());
        animateHandWonVisibility(true);
    }

    public void animateHandWonVisibility(boolean visible) {
        // Returns when the view is already in the requested state, so a second pot result while
        // the banner shows does not restart the fade from zero alpha.
        if (visible == (handWonView.getVisibility() == View.VISIBLE)) {
            return;
        }
        // Stops a running fade so its alpha changes and end action do not act after the new fade
        // starts.
        handWonView.animate().cancel();
        if (visible) {
            // Alpha is set to 0 before the view becomes visible, so it does not flash at full
            // opacity before the fade.
            handWonView.setAlpha(0f);
            handWonView.setVisibility(View.VISIBLE);
            handWonView.animate().alpha(1f).setDuration(FADE_MILLIS);
        } else {
            // The view becomes GONE only when the fade ends, so the text stays on screen while it
            // fades.
            handWonView.animate().alpha(0f).setDuration(FADE_MILLIS)
                    .withEndAction(() -> handWonView.setVisibility(View.GONE));
        }
    }

    public void resetState() {
        // Cancelling first keeps a pending fade from acting after the view is hidden; alpha is
        // left as it is, because the next fade-in sets it to 0 first.
        handWonView.animate().cancel();
        handWonView.setVisibility(View.GONE);
    }
}
