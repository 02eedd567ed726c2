/*
 * Feeds the profile drawer listeners from server messages about the member: profile, avatar
 * upload, balance and player level status. Beyond what they forward, the handlers read the rest
 * from the shared PokerData: the server HTTP address, settings, balances and default currency.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.AvatarUploadData;
import com.melsaro.mobilepoker.communication.server.messages.data.MemberProfileMessageData;
import com.melsaro.mobilepoker.communication.server.messages.data.PlayerLevelStatusData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBalanceData;
import com.melsaro.mobilepoker.ui.drawer.ProfileDrawerCallback;
import com.melsaro.mobilepoker.ui.service.data.PokerData;

public class LobbyController extends DefaultController<ProfileDrawerCallback> {

    private final PokerData pokerData;

    public LobbyController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    @Override
    protected void handleMemberProfile(MemberProfileMessageData data) {
        // The server HTTP address and two verification-related settings go along with the profile.
        dispatchData(callback -> callback.updateMemberProfile(data, pokerData.getServerConfigData().getServerHttp(), pokerData.getSettings().isWithdrawalRequireVerification(), pokerData.getSettings().shouldShowVerifiedStatus()));
    }

    @Override
    protected void handleAvatarUpload(AvatarUploadData data) {
        // The profile keeps the new avatar, so every drawer drawn from it later shows it too.
        pokerData.getMemberProfile().setAvatar(data.getAvatarFilename());
        dispatchData(callback -> callback.updateAvatarImage(data, pokerData.getServerConfigData().getServerHttp()));
    }

    @Override
    protected void handlePlayerBalance(PlayerBalanceData data) {
        // The incoming balance data is not used; the drawer gets the full balance list, default
        // currency and settings from PokerData.
        dispatchData(callback -> callback.updatePlayerBalance(pokerData.getCurrencyBalanceList(), pokerData.getDefaultCurrency(), pokerData.getSettings()));
    }

    @Override
    protected void handlePlayerLevelStatus(PlayerLevelStatusData data) {
        // Level status is looked up for the default currency's id, whatever the message held, and
        // sent with the rakeback setting.
        dispatchData(callback -> callback.updatePlayerLevelStatus(pokerData.getPlayerLevelStatusForCurrency(pokerData.getDefaultCurrency().getId()), pokerData.getSettings().isRakebackEnabled()));
    }

}
