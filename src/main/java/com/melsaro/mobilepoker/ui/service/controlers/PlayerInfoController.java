/*
 * Relays player-info, note and folded-card messages to PlayerInfoCallback listeners. The first two
 * are passed through mostly as they arrive, with the server HTTP address added from pokerData.
 * Folded cards are shown only for the active table and come with a CardConfig built from the table
 * variant and user settings.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.local.messages.data.LocalPlayerInfoData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalPlayerShowFoldedCardsData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalShowNoteForPlayerData;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.table.data.CardConfig;
import com.melsaro.mobilepoker.ui.table.data.TableData;
import com.melsaro.mobilepoker.util.PokerUtil;

public class PlayerInfoController extends DefaultController<PlayerInfoCallback> {
    private final PokerData pokerData;

    public PlayerInfoController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    @Override
    protected void handleShowNoteForPlayer(LocalShowNoteForPlayerData localShowNoteForPlayerData) {
        dispatchData(callback -> callback.onShowNote(localShowNoteForPlayerData.getNote(), localShowNoteForPlayerData.getNoteColorId(),
                localShowNoteForPlayerData.getPlayerId()));
    }

    @Override
    protected void handlePlayerInfo(LocalPlayerInfoData localPlayerInfoData) {
        // The server HTTP address is read at dispatch time, so a later change in server config
        // shows up in the next player-info event.
        dispatchData(callback -> callback.onPlayerInfo(localPlayerInfoData.isMe(), pokerData.getServerConfigData().getServerHttp(),
                localPlayerInfoData.getPlayerData(), localPlayerInfoData.getNote(),
                localPlayerInfoData.getNoteColorId(), localPlayerInfoData.getCurrencyData(), localPlayerInfoData.getTableId()));
    }

    @Override
    protected void handlePlayerShowFoldedCards(LocalPlayerShowFoldedCardsData localPlayerShowFoldedCardsData) {
        TableData tableData = pokerData.getTableData(localPlayerShowFoldedCardsData.getTableId());
        // Both conditions must hold: the table must be known to pokerData and also be the active
        // one, or the message is dropped.
        if (tableData != null && localPlayerShowFoldedCardsData.getTableId() == pokerData.getActiveTableId()) {
            int variant = tableData.getVariant();
            // Cards are placed side by side only when the user setting asks for it and the variant
            // is a hold'em variant. A non-hold'em variant ignores the setting.
            boolean cardsNextToEachOther = pokerData.getSettings().shouldHoldemCardsBeNextToEachOther() && PokerUtil.isHoldem(variant);
            boolean shouldEnlargeCards = PokerUtil.getShouldEnlargeCards(variant);
            CardConfig cardConfig = new CardConfig();
            // The setters chain on the same CardConfig, and that config is then captured by the
            // dispatch lambda.
            cardConfig.setEnlargeCards(shouldEnlargeCards)
                    .setCardSortType(pokerData.getCardSortType())
                    .setShouldSortCards(PokerUtil.shouldSortCards(variant))
                    .setCardsNextToEachOther(cardsNextToEachOther);
            dispatchData(callback -> callback.onShowFoldedCards(localPlayerShowFoldedCardsData.getPlayerData(), cardConfig, localPlayerShowFoldedCardsData.isShowCards()));
        }
    }
}
