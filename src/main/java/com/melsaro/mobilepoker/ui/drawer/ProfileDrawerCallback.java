/*
 * Declares the calls through which profile-related server data reaches a drawer screen: member
 * profile, avatar image, currency balances, gifts and level status. Implementers receive message
 * data already parsed into data objects, along with values that come from elsewhere, such as the
 * server's HTTP address and several settings flags.
 */
package com.melsaro.mobilepoker.ui.drawer;

import com.melsaro.mobilepoker.communication.server.messages.data.AvatarUploadData;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.MemberProfileMessageData;
import com.melsaro.mobilepoker.communication.server.messages.data.PlayerLevelStatusData;
import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CurrencyBalanceData;
import com.melsaro.mobilepoker.ui.service.controlers.Callback;

import java.util.List;

public interface ProfileDrawerCallback extends Callback {
    /**
     * The server's HTTP address and the two verification settings are passed alongside the
     * profile data rather than read from it.
     */
    void updateMemberProfile(MemberProfileMessageData memberProfileMessageData, String serverHttp, boolean requireVerification, boolean showVerification);

    void updateAvatarImage(AvatarUploadData avatarUploadData, String serverHttp);

    /**
     * The full list of currency balances comes together with one currency and the settings object,
     * so the implementer decides which balance to show and how.
     */
    void updatePlayerBalance(List<CurrencyBalanceData> currencyBalances, CurrencyData currency, SettingsData settings);

    /**
     * Carries no data at all, so for the implementer it is only a signal.
     */
    void updatePlayerGifts();

    /**
     * Whether rakeback is enabled is passed as a separate flag next to the level status data.
     */
    void updatePlayerLevelStatus(PlayerLevelStatusData playerLevelStatusData, boolean rakebackEnabled);
}
