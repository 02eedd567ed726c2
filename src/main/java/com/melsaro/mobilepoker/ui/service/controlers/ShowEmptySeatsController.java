/*
 * Responds to the local empty-seats toggle by building a card layout for the active table and
 * dispatching a redraw. The message's own payload is never read.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.local.messages.data.LocalShowEmptySeatsData;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.table.data.CardConfig;
import com.melsaro.mobilepoker.ui.table.data.TableData;
import com.melsaro.mobilepoker.util.PokerUtil;

/**
 * Redraws the active table after "show empty seats" was switched. The UI has already saved the
 * option, so the redraw reads it from there.
 */
public class ShowEmptySeatsController extends DefaultController<ShowEmptySeatsCallback> {

    private final PokerData pokerData;

    public ShowEmptySeatsController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    @Override
    protected void handleShowEmptySeats(LocalShowEmptySeatsData data) {
        TableData tableData = pokerData.getActiveTable();
        // Without an active table nothing is dispatched.
        if (tableData == null) {
            return;
        }

        final int variant = tableData.getVariant();
        // The layout uses the same rules as RefreshController. Enlarging and sorting depend on the
        // variant, and cards sit next to each other only when both the setting is on and the
        // variant is Hold'em.
        CardConfig cardConfig = new CardConfig();
        cardConfig.setEnlargeCards(PokerUtil.getShouldEnlargeCards(variant))
                .setCardSortType(pokerData.getCardSortType())
                .setShouldSortCards(PokerUtil.shouldSortCards(variant))
                .setCardsNextToEachOther(pokerData.getSettings().shouldHoldemCardsBeNextToEachOther() && PokerUtil.isHoldem(variant));

        // The balance is looked up by the table's currency. The PokerData getters in the lambda
        // are evaluated when each callback runs.
        dispatchData(callback -> callback.onShowEmptySeatsChanged(tableData, pokerData.getCashCurrencyBalance(tableData.getCurrencyData()),
                cardConfig, pokerData.getSettings(), pokerData.getServerConfigData().getServerHttp(), pokerData.getCustomizedSettingsData()));
    }
}
