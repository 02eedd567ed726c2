package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.Ticket;

import java.util.ArrayList;

/**
 * Passes the member's own tickets to the tickets page. The shop's tickets for sale go through
 * BuyTicketsController.
 */
public class TicketsController extends DefaultController<TicketsCallback> {

    @Override
    protected void handleTicketsResponse(ArrayList<Ticket> data) {
        dispatchData(callback -> callback.updateTickets(data));
    }
}
