/*
 * Callback for the ticket shop: it receives the ticket list, a bought ticket, or a purchase
 * refused for lack of funds.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.Ticket;

import java.util.List;

/**
 * The shop page of tickets.
 */
public interface BuyTicketsCallback extends Callback {

    void onTickets(List<Ticket> tickets);

    void onSuccessfullyBoughtTicket(Ticket ticket);

    void onNotEnoughFunds();
}
