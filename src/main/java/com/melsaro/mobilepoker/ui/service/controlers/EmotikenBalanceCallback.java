/*
 * Callback carrying the member's current emotiken balance as one currency balance entry after a
 * change.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CurrencyBalanceData;

/**
 * The member's emotiken balance changed.
 */
public interface EmotikenBalanceCallback extends Callback {

    void onEmotikenBalanceChanged(CurrencyBalanceData emotikenBalance);
}
