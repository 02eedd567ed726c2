/*
 * Handles three local UI events for draw games. A selection is passed to the screen with a
 * CardConfig built from the table's variant and the settings, and then the member's flagged cards
 * are recounted and the count is sent. A discard collects the member's flagged cards, sends a
 * DiscardCardsRequest and tells the screen how many cards went. The flags live on the member's
 * CardData in pokerData's table, so selections must precede the discard.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.MessageHandler;
import com.melsaro.mobilepoker.communication.MessageHandlerProvider;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalCardSelectedData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalDiscardCardCountData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalDiscardCardsData;
import com.melsaro.mobilepoker.communication.server.messages.requests.DiscardCardsRequest;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CardData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.table.data.CardConfig;
import com.melsaro.mobilepoker.ui.table.data.TableData;
import com.melsaro.mobilepoker.util.PokerUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The discard round of draw games on the active table: selecting the member's own cards, the count
 * of selected cards, and discarding them.
 */
public class TripleDrawTableController extends DefaultController<TripleDrawTableCallback> {

    private final PokerData pokerData;
    /**
     * Fetched once when the controller is made. Every discard request goes through it.
     */
    private final MessageHandler messageHandler = MessageHandlerProvider.getMessageHandler();

    public TripleDrawTableController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    @Override
    protected void handleDiscardCount(LocalDiscardCardCountData data) {
        // The event's count is passed on as it is, without recounting the cards.
        dispatchData(callback -> callback.discardCardCountChanged(data.getCardCount()));
    }

    /**
     * The UI marks the card in selectCard, so the count is taken after that dispatch.
     */
    @Override
    protected void handleSelectCard(LocalCardSelectedData data) {
        TableData tableData = pokerData.getTableData(data.getTableId());
        // Selections on a table that is open but not active are dropped as well, so only the shown
        // table reacts.
        if (tableData == null || data.getTableId() != pokerData.getActiveTableId()) {
            return;
        }

        final int variant = tableData.getVariant();
        CardConfig cardConfig = new CardConfig();
        // Cards are enlarged and sorted as the variant dictates, and the sort order comes from
        // pokerData. Hold'em cards sit next to each other only when the setting is on and the
        // variant is hold'em.
        cardConfig.setEnlargeCards(PokerUtil.getShouldEnlargeCards(variant))
                .setCardSortType(pokerData.getCardSortType())
                .setShouldSortCards(PokerUtil.shouldSortCards(variant))
                .setCardsNextToEachOther(pokerData.getSettings().shouldHoldemCardsBeNextToEachOther() && PokerUtil.isHoldem(variant));

        dispatchData(callback -> callback.selectCard(tableData, data.getCardId(), data.isSelected(), cardConfig,
                pokerData.getServerConfigData().getServerHttp()));

        // Held in a final local so that the lambda captures a fixed number. For example, two
        // flagged cards give 2.
        final int selectedCount = getSelectedCardCount(tableData);
        dispatchData(callback -> callback.discardCardCountChanged(selectedCount));
    }

    /**
     * Discards the member's selected cards, or none when the member keeps the hand, and asks the
     * server to replace them.
     */
    @Override
    protected void handleDiscardCards(LocalDiscardCardsData data) {
        TableData tableData = pokerData.getTableData(data.getTableId());
        if (tableData == null) {
            return;
        }
        // With replaceNone the count is 0 even if cards are flagged, and the loop below is
        // skipped, so the list stays empty.
        final int discardCount = data.isReplaceNone() ? 0 : getSelectedCardCount(tableData);
        final int myId = pokerData.getMemberProfile().getId();
        List<CardData> discarded = new ArrayList<>();
        // Unlike selection, the table need not be active here. A missing seat or hand leaves the
        // list empty.
        PlayerData myData = tableData.getPlayer(myId);
        if (!data.isReplaceNone() && myData != null && myData.getCardDatas() != null) {
            for (CardData cardData : myData.getCardDatas()) {
                if (cardData.isSelectedForDiscard()) {
                    discarded.add(cardData);
                }
            }
        }
        // The request goes out before the screen is told, and it is sent even with an empty list.
        messageHandler.sendMessage(DiscardCardsRequest.create(data.getTableId(), data.getHandNumber(), discarded));
        dispatchData(callback -> callback.discardSelectedCards(discardCount, myId, true));
    }

    /**
     * Returns 0 when the member has no seat at this table or no cards. Otherwise it counts the
     * cards flagged for discard; for example, 3 flagged of 5 gives 3.
     */
    private int getSelectedCardCount(TableData tableData) {
        PlayerData myData = tableData.getPlayer(pokerData.getMemberProfile().getId());
        if (myData == null || myData.getCardDatas() == null) {
            return 0;
        }
        int count = 0;
        for (CardData cardData : myData.getCardDatas()) {
            if (cardData.isSelectedForDiscard()) {
                count++;
            }
        }
        return count;
    }
}
