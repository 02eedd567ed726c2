/*
 * Serializable payload carrying a single ticket id, set once in the constructor and exposed only
 * through a getter.
 */
package com.melsaro.mobilepoker.communication.local.messages.data;

import com.melsaro.mobilepoker.model.BaseObject;

import java.io.Serializable;

public class LocalBuyTicketData extends BaseObject implements Serializable {

    private int ticketId;

    public LocalBuyTicketData(int ticketId) {
        this.ticketId = ticketId;
    }

    public int getTicketId() {
        return ticketId;
    }
}
