package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.EmoticonInfoData;

import java.util.List;

/**
 * The emoticon catalogue of the shop, and an emoticon the member has just unlocked.
 */
public interface ShopEmoticonCallback extends Callback {

    void onEmoticonsInfo(List<EmoticonInfoData> emoticons);

    void onEmoticonUnlocked(int emoticonId);
}
