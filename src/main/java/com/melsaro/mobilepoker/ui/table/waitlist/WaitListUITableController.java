/*
 * Keeps one wait-list button in step with the ring-table summaries. init finds the button and
 * hides it, updateData records the table and the username, and every summary change goes through
 * updateButton, which decides visibility and text. The seatOffered, listed and offeredTableId
 * fields are shared between that display logic and the click handler. The click handler either
 * takes the offered seat or sends a join or leave wait-list request. The Null subclass turns the
 * public entry points into no-ops for screens without a wait list.
 */
package com.melsaro.mobilepoker.ui.table.waitlist;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.RingSummariesData;
import com.melsaro.mobilepoker.communication.server.messages.requests.TakeSeatRequest;
import com.melsaro.mobilepoker.communication.server.messages.requests.WaitListRequest;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.table.data.TableData;

import java.util.List;

/**
 * The wait-list button of a ring table the user is not seated at: it shows how many wait and who,
 * and whether the user is among them; a tap puts the user on the list or takes them off it. When
 * the wait-list controller offers the user a seat, the button becomes a "sit now" prompt that
 * takes the first free seat.
 */
public class WaitListUITableController {

    private StockActivity stockActivity;
    private TextView waitListButton;
    private TableData tableData;
    private String myUsername;
    /**
     * Set by onWaitingPlayerSeated and cleared once the user is seated or the seat is taken. While
     * it is true, the button offers a seat.
     */
    private boolean seatOffered;
    /**
     * Recomputed on each button update from the waiting names, and read by the click handler to
     * choose leave over join.
     */
    private boolean listed;
    private int offeredTableId;

    public void init(StockActivity stockActivity) {
        this.stockActivity = stockActivity;
        waitListButton = stockActivity.findViewById(R.id.table_wait_list_button);
        // A layout without the button leaves it null, and every later update then returns early.
        if (waitListButton != null) {
            waitListButton.setVisibility(View.GONE);
            waitListButton.setOnClickListener(v -> onButtonClicked());
        }
    }

    public void updateData(TableData tableData, String myUsername, boolean refresh) {
        this.tableData = tableData;
        this.myUsername = myUsername;
        // Only ring and play-now tables carry summaries of this type, so other tables hide the
        // button through the null case.
        if (tableData != null && tableData.isRingOrPlayNow()) {
            updateButton((RingSummariesData) tableData.getTableSummariesData());
        } else {
            updateButton(null);
        }
    }

    /**
     * Only the summaries of the table on screen (refresh true) change the button.
     */
    public void onRingSummaryChanged(RingSummariesData ringSummariesData, boolean refresh) {
        if (refresh) {
            updateButton(ringSummariesData);
        }
    }

    public void onWaitingPlayerSeated(StockActivity stockActivity, RingSummariesData ringSummariesData, boolean show) {
        seatOffered = show;
        // The offered table is recorded so that a click takes a seat only if the same table is
        // still on screen.
        offeredTableId = ringSummariesData.getId();
        updateButton(ringSummariesData);
    }

    private void updateButton(RingSummariesData ringSummariesData) {
        if (waitListButton == null) {
            return;
        }
        // A user seated at the table has nothing to wait for, so any pending offer is dropped.
        if (ringSummariesData == null || ringSummariesData.isImSitOnTheTable()) {
            seatOffered = false;
            waitListButton.setVisibility(View.GONE);
            return;
        }
        List<String> names = ringSummariesData.getWaitingListName();
        // A null name list or a null username counts as not listed.
        listed = names != null && myUsername != null && names.contains(myUsername);
        boolean full = ringSummariesData.getPlayerCount() >= ringSummariesData.getMaxSeatsPerTable();
        // Hidden only when nothing applies, for example 5 of 9 seats taken, nobody waiting and the
        // user not listed. A full table shows the button even with an empty list.
        if (!seatOffered && !listed && !full && ringSummariesData.getWaitingList() <= 0) {
            waitListButton.setVisibility(View.GONE);
            return;
        }
        int count = ringSummariesData.getWaitingList();
        // The texts rank the seat offer first, then the user's own listing, then the general count
        // and names.
        if (seatOffered) {
            waitListButton.setText(R.string.table1_wait_list_seat_free);
        } else if (listed) {
            waitListButton.setText(stockActivity.getString(R.string.table1_wait_list_listed, count));
        } else {
            // Waiting names ["p1", "p2"] appear as "p1, p2".
            String waiting = names == null ? "" : TextUtils.join(", ", names);
            waitListButton.setText(stockActivity.getString(R.string.table1_wait_list, count, waiting));
        }
        waitListButton.setVisibility(View.VISIBLE);
    }

    private void onButtonClicked() {
        if (seatOffered) {
            takeOfferedSeat();
        } else if (tableData != null && tableData.isRingOrPlayNow()) {
            int tableId = tableData.getTableInformation().getId();
            // The id comes from the table information of the table on screen, not from the
            // summary.
            stockActivity.sendMessage(listed ? WaitListRequest.leave(tableId) : WaitListRequest.join(tableId));
        }
    }

    /**
     * Takes the first free seat of the table the seat was offered at.
     */
    private void takeOfferedSeat() {
        // Nothing is taken if the table on screen has changed since the offer.
        if (!seatOffered || tableData == null || tableData.getTableInformation().getId() != offeredTableId) {
            return;
        }
        List<PlayerData> players = tableData.getTableInformation().getPlayers();
        int maxSeats = tableData.getTableSummariesData().getMaxSeatsPerTable();
        for (int seat = 0; seat < maxSeats; seat++) {
            // A seat is free when the player list is missing, shorter than the seat index, or
            // holds null there. With players [p, null, …], seat 1 is requested. If no seat is
            // free, the offer and the button stay as they were.
            if (players == null || seat >= players.size() || players.get(seat) == null) {
                stockActivity.sendMessage(TakeSeatRequest.create(tableData.getTableInformation().getId(), seat));
                seatOffered = false;
                waitListButton.setVisibility(View.GONE);
                return;
            }
        }
    }

    /**
     * Does nothing; the controller of a screen without a wait list.
     */
    public static class Null extends WaitListUITableController {

        @Override
        public void init(StockActivity stockActivity) {
        }

        @Override
        public void updateData(TableData tableData, String myUsername, boolean refresh) {
        }

        @Override
        public void onRingSummaryChanged(RingSummariesData ringSummariesData, boolean refresh) {
        }

        @Override
        public void onWaitingPlayerSeated(StockActivity stockActivity, RingSummariesData ringSummariesData, boolean show) {
        }
    }
}
