/*
 * Runs the ticket shop. Ticket lists come from the server or from PokerData's cache and are
 * dispatched to the callbacks. A local buy is checked against the emotiken balance, not the
 * ticket's currency, before a purchase request is sent. A successful purchase re-dispatches the
 * cached tickets for that ticket's currency and then reports the bought ticket.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.MessageHandler;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalBuyTicketData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalShopCurrencyChangeData;
import com.melsaro.mobilepoker.communication.server.messages.data.Ticket;
import com.melsaro.mobilepoker.communication.server.messages.requests.BuyTicketRequest;
import com.melsaro.mobilepoker.communication.server.messages.requests.GetTicketsRequest;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.BuyTicketData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CurrencyBalanceData;
import com.melsaro.mobilepoker.ui.service.data.PokerData;

import java.util.ArrayList;
import java.util.List;

public class BuyTicketsController extends DefaultController<BuyTicketsCallback> {
    private final PokerData pokerData;
    private final MessageHandler messageHandler;

    public BuyTicketsController(PokerData pokerData, MessageHandler messageHandler) {
        this.pokerData = pokerData;
        this.messageHandler = messageHandler;
    }

    @Override
    protected void handleGetShopTicketsResponse(ArrayList<Ticket> tickets) {
        dispatchData(callback -> callback.onTickets(tickets));
    }

    @Override
    protected void handleBuyTicket(BuyTicketData buyTicketData) {
        // The server's long ticket id is narrowed to int to match PokerData's lookup key.
        Ticket ticket = pokerData.getTicketForId((int) buyTicketData.getTicketId());
        // The refreshed list is dispatched before the success callback, so listeners see the
        // updated tickets first.
        dispatchData(callback -> callback.onTickets(pokerData.getTicketsForCurrency(ticket.getCurrencyId())));
        dispatchData(callback -> callback.onSuccessfullyBoughtTicket(ticket));
    }

    @Override
    protected void handleLocalBuyTicket(LocalBuyTicketData data) {
        Ticket ticket = pokerData.getTicketForId(data.getTicketId());

        // An unknown ticket id is ignored, with no callback and no request.
        if (ticket == null) {
            return;
        }

        CurrencyBalanceData balance = pokerData.getEmotikenBalance();
        // A missing emotiken balance counts as 0, so any ticket with a positive emotiken value
        // reports not enough funds.
        double balanceValue = balance != null ? balance.getValue() : 0;

        // The comparison is strict: a value equal to the balance is allowed to buy.
        if (ticket.getEmotikenValue() > balanceValue) {
            dispatchData(BuyTicketsCallback::onNotEnoughFunds);
        } else {
            messageHandler.sendMessage(BuyTicketRequest.create(ticket.getId()));
        }
    }

    @Override
    protected void handleLocalShopCurrencyChange(LocalShopCurrencyChangeData data) {
        List<Ticket> tickets = pokerData.getTicketsForCurrency(data.getCurrencyId());

        // Null means this currency's tickets are not cached, so they are requested from the
        // server. An empty list is dispatched instead.
        if (tickets == null) {
            messageHandler.sendMessage(GetTicketsRequest.create(data.getCurrencyId()));
        } else {
            dispatchData(callback -> callback.onTickets(tickets));
        }
    }
}
