/*
 * Creates a local request of type LOCAL_BUY_TICKET whose payload wraps one ticket id. The private
 * constructor leaves create as the single entry point.
 */
package com.melsaro.mobilepoker.communication.local.messages.request;

import com.melsaro.mobilepoker.communication.local.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalBuyTicketData;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;
import com.melsaro.mobilepoker.model.BaseObject;

public class LocalBuyTicketRequest extends LocalMessageRequest {

    private LocalBuyTicketData data;

    private LocalBuyTicketRequest(ResponseType type, BaseObject data) {
        super(type, data);
    }

    /**
     * The ticket id is stored as given inside LocalBuyTicketData, and no check against known
     * tickets is made here.
     */
    public static LocalMessageRequest create(int ticketId) {
        return new LocalBuyTicketRequest(ResponseType.LOCAL_BUY_TICKET,
                new LocalBuyTicketData(ticketId));
    }
}
