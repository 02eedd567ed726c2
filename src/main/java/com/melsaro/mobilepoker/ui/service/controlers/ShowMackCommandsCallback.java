package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.ui.customize.buttons.CustomizedSettingsData;
import com.melsaro.mobilepoker.ui.table.data.TableData;

/**
 * Whether the show/muck controls are shown when the server asks to show cards.
 */
public interface ShowMackCommandsCallback extends Callback {

    void onShowMackCommands(boolean show, TableData tableData, CustomizedSettingsData customizedSettingsData);
}
