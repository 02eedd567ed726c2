/*
 * Receives everything needed to redraw the active table in one call: the table, the member's own
 * seat, cash balance, card layout, settings, server address and customized buttons.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CurrencyBalanceData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.ui.customize.buttons.CustomizedSettingsData;
import com.melsaro.mobilepoker.ui.table.data.CardConfig;
import com.melsaro.mobilepoker.ui.table.data.TableData;

/**
 * A full redraw of the active table.
 */
public interface RefreshCallback extends Callback {

    /**
     * myData comes from a lookup by member id and may be null when the member has no seat at the
     * table. RefreshController always passes true for refresh.
     */
    void refresh(TableData tableData, PlayerData myData, CurrencyBalanceData cashBalance, boolean refresh, CardConfig cardConfig, SettingsData settings, String serverHttp, CustomizedSettingsData customizedSettingsData);
}
