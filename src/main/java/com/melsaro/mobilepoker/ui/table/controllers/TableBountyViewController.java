/*
 * Shows the bounty amount as a text label and slides it between a seat's view and the label's own
 * place. init must run before any other method, since the others all use the label it looks up.
 * parseBounty decides whether the label is shown. move only animates while the label is visible,
 * so both animate methods do nothing until parseBounty has shown a bounty, and nothing after
 * resetState.
 */
package com.melsaro.mobilepoker.ui.table.controllers;

import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.RingSummariesData;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.BountyRingData;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.table.customViews.ChipsView;
import com.melsaro.mobilepoker.ui.table.data.TableData;
import com.melsaro.mobilepoker.ui.table.data.TableSummariesData;

/**
 * The bounty pot of ring tables that have one and of bounty tournaments' tables, in money, with the
 * move of a bounty between a seat's chips and the pot.
 */
public class TableBountyViewController {

    private static final long MOVE_MILLIS = 600L;

    private TextView bountyView;

    public void init(StockActivity stockActivity) {
        bountyView = stockActivity.findViewById(R.id.table2_bounty);
    }

    public void resetState() {
        bountyView.clearAnimation();
        bountyView.setVisibility(View.GONE);
    }

    public void parseBounty(TableData tableData) {
        TableSummariesData<?> summaries = tableData.getTableSummariesData();
        // A ring summary answers through its own flag, and a tournament summary counts only when
        // its bounty is above 0. Any other summary type gives false, and so does null, because
        // instanceof is false for null.
        boolean hasBounty = summaries instanceof RingSummariesData ? ((RingSummariesData) summaries).hasRingBounty()
                : summaries instanceof TournamentSummaries && ((TournamentSummaries) summaries).getBounty() > 0;
        if (hasBounty && tableData.getCurrencyData() != null) {
            // The amount comes from the table information's ring bounty for both kinds of table.
            // Without currency data the label is hidden, because the amount can't be formatted.
            bountyView.setText(bountyView.getContext().getString(R.string.table2_bounty,
                    tableData.getCurrencyData().getUserFriendlyValue(tableData.getTableInformation().getRingBounty(), true)));
            bountyView.setVisibility(View.VISIBLE);
        } else {
            bountyView.setVisibility(View.GONE);
        }
    }

    /**
     * The bounty moves from the pot to the winner's chips.
     */
    public void animateBountyWon(ChipsView seatChips, BountyRingData bountyRingData) {
        // With toPot false the label starts at its own place and ends over the seat.
        move(seatChips, false);
    }

    /**
     * The bounty moves from the player's chips into the pot.
     */
    public void animateBountyCollected(ChipsView seatChips, BountyRingData bountyRingData) {
        move(seatChips, true);
    }

    private void move(View seatView, boolean toPot) {
        // There is nothing to animate without a seat, or while the label is hidden because there
        // is no bounty or after a reset.
        if (seatView == null || bountyView.getVisibility() != View.VISIBLE) {
            return;
        }
        int[] seat = new int[2];
        int[] pot = new int[2];
        seatView.getLocationInWindow(seat);
        bountyView.getLocationInWindow(pot);
        // The offset is between the two views' top-left corners in window pixels. For example, a
        // seat at (100, 400) and the pot at (300, 200) give dx -200 and dy 200.
        float dx = seat[0] - pot[0];
        float dy = seat[1] - pot[1];
        // TranslateAnimation takes fromX, toX, fromY, toY. Toward the pot, the label starts
        // shifted onto the seat and slides back to its place; away from the pot, it starts in
        // place and ends on the seat. Only the drawing moves, not the view's layout position.
        TranslateAnimation animation = toPot ? new TranslateAnimation(dx, 0, dy, 0) : new TranslateAnimation(0, dx, 0, dy);
        animation.setDuration(MOVE_MILLIS);
        bountyView.startAnimation(animation);
    }
}
