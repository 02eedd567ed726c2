/*
 * Forwards ring bounty award and collect events to the table view, but only for the table
 * currently shown. Both handlers look up the table through getActiveTableData and build a
 * CardConfig from the table's variant and the member's settings. They then pass the table, the
 * bounty payload, that config and the server HTTP address to every callback. Messages for an
 * unknown table or a table in the background are dropped without any dispatch.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.BountyRingData;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.table.data.CardConfig;
import com.melsaro.mobilepoker.ui.table.data.TableData;
import com.melsaro.mobilepoker.util.PokerUtil;

/**
 * Shows a ring bounty being awarded or collected on the active table. The money and the bounty pot
 * have already been applied by PokerDataController.
 */
public class DealerBountyController extends DefaultController<DealerBountyCallback> {

    private final PokerData pokerData;

    public DealerBountyController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    @Override
    protected void handleBountyRingAward(BountyRingData data) {
        TableData tableData = getActiveTableData(data.getTableId());
        if (tableData == null) {
            return;
        }
        CardConfig cardConfig = createCardConfig(tableData);
        dispatchData(callback -> callback.bountyAwarded(tableData, data, cardConfig, pokerData.getServerConfigData().getServerHttp()));
    }

    @Override
    protected void handleBountyRingCollect(BountyRingData data) {
        TableData tableData = getActiveTableData(data.getTableId());
        if (tableData == null) {
            return;
        }
        CardConfig cardConfig = createCardConfig(tableData);
        dispatchData(callback -> callback.bountyCollected(tableData, data, cardConfig, pokerData.getServerConfigData().getServerHttp()));
    }

    /**
     * Null when the table is unknown or is not the one shown.
     */
    private TableData getActiveTableData(int tableId) {
        TableData tableData = pokerData.getTableData(tableId);
        // Both checks must pass: for example, a bounty for table 7 while table 3 is active returns
        // null even though table 7 is known.
        if (tableData == null || tableId != pokerData.getActiveTableId()) {
            return null;
        }
        return tableData;
    }

    /**
     * Enlarge and sort flags come from the variant through PokerUtil, and the sort type comes from
     * the member's stored choice. Cards sit side by side only when the setting is on and the
     * variant is Hold'em.
     */
    private CardConfig createCardConfig(TableData tableData) {
        final int variant = tableData.getVariant();
        CardConfig cardConfig = new CardConfig();
        cardConfig.setEnlargeCards(PokerUtil.getShouldEnlargeCards(variant))
                .setCardSortType(pokerData.getCardSortType())
                .setShouldSortCards(PokerUtil.shouldSortCards(variant))
                .setCardsNextToEachOther(pokerData.getSettings().shouldHoldemCardsBeNextToEachOther() && PokerUtil.isHoldem(variant));
        return cardConfig;
    }
}
