/*
 * Receives the member's tickets as a list, which TicketsController passes on unchanged from the
 * tickets response.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.Ticket;

import java.util.List;

/**
 * The tickets the member owns.
 */
public interface TicketsCallback extends Callback {

    void updateTickets(List<Ticket> tickets);
}
