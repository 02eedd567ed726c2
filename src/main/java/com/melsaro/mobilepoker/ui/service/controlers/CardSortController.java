/*
 * On a local card-sort request, builds a CardConfig for the signed-in member's cards on the active
 * table and dispatches it with the table and player. The enlarge and sort flags depend on the
 * table's variant, while the sort type and side-by-side hold'em layout come from user data and
 * settings. Nothing is dispatched when there is no active table or the member is not seated there.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.local.messages.data.LocalCardSortData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.table.data.CardConfig;
import com.melsaro.mobilepoker.ui.table.data.TableData;
import com.melsaro.mobilepoker.util.PokerUtil;

public class CardSortController extends DefaultController<CardSortCallback> {
    private final PokerData pokerData;

    public CardSortController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    @Override
    protected void handleLocalCardSort(LocalCardSortData data) {
        TableData tableData = pokerData.getActiveTable();

        if (tableData == null) {
            return;
        }

        // The player is looked up by the signed-in member's id, so only the user's own hand is
        // sorted.
        PlayerData player = tableData.getPlayer(pokerData.getMemberProfile().getId());

        if (player == null) {
            return;
        }

        boolean enlargeCards = PokerUtil.getShouldEnlargeCards(tableData.getVariant());
        CardConfig cardConfig = new CardConfig();
        cardConfig.setEnlargeCards(enlargeCards)
                .setCardSortType(pokerData.getCardSortType())
                .setShouldSortCards(PokerUtil.shouldSortCards(tableData.getVariant()))
                .setCardsNextToEachOther(pokerData.getSettings().shouldHoldemCardsBeNextToEachOther());

        dispatchData(callback -> callback.sortCards(tableData, player, cardConfig));
    }
}
