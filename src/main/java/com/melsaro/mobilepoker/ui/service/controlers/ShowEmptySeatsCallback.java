/*
 * Receives the values needed to redraw the active table after the empty-seats option changes.
 * Unlike RefreshCallback, it carries no own-player data and no refresh flag.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CurrencyBalanceData;
import com.melsaro.mobilepoker.ui.customize.buttons.CustomizedSettingsData;
import com.melsaro.mobilepoker.ui.table.data.CardConfig;
import com.melsaro.mobilepoker.ui.table.data.TableData;

/**
 * Redraws the table after "show empty seats" was toggled.
 */
public interface ShowEmptySeatsCallback extends Callback {

    /**
     * cardConfig is built fresh for each call from the table's variant, so the callback can apply
     * it directly.
     */
    void onShowEmptySeatsChanged(TableData tableData, CurrencyBalanceData cashBalance, CardConfig cardConfig, SettingsData settings, String serverHttp, CustomizedSettingsData customizedSettingsData);
}
