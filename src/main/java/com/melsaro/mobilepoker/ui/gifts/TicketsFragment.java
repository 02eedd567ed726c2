/*
 * Lists the member's tickets as one text row each. Rows are first filled from the tickets stored
 * in PokerData once the game service connects, then again each time updateTickets gets a new list;
 * each call replaces the adapter outright. Both paths use the views found in onCreateView, so that
 * must have run first.
 */
package com.melsaro.mobilepoker.ui.gifts;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.Ticket;
import com.melsaro.mobilepoker.ui.service.controlers.TicketsCallback;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Gifts tab listing the member's tournament tickets, or a message when there are none.
 */
public class TicketsFragment extends StockFragment implements TicketsCallback {

    private ListView ticketsList;
    private View noTicketsMessage;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ticketsList = rootView.findViewById(R.id.tickets_list);
        noTicketsMessage = rootView.findViewById(R.id.no_tickets_message);
        return rootView;
    }

    @Override
    protected void onGameServiceConnected(PokerData pokerData) {
        super.onGameServiceConnected(pokerData);
        updateTickets(pokerData.getTickets());
    }

    @Override
    public void updateTickets(List<Ticket> tickets) {
        List<String> rows = new ArrayList<>();
        if (tickets != null) {
            for (Ticket ticket : tickets) {
                // Each row formats the ticket's id and emotiken value into the ticket_row string;
                // a null list produces no rows.
                rows.add(getString(R.string.ticket_row, ticket.getId(), ticket.getEmotikenValue()));
            }
        }
        ticketsList.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, rows));
        // The list goes INVISIBLE and keeps its space, while the message uses GONE; with zero rows
        // only the message is shown, otherwise only the list.
        ticketsList.setVisibility(rows.isEmpty() ? View.INVISIBLE : View.VISIBLE);
        noTicketsMessage.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected int getLayout(ScreenOrientation screenOrientation) {
        return R.layout.fragment_tickets_layout;
    }
}
