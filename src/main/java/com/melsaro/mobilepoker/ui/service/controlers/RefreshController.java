/*
 * Pushes a full redraw of the active table whenever either big-blind display option is switched.
 * Both handlers share refreshActiveTable, which rebuilds the card layout and reads every other
 * value from PokerData.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.table.data.CardConfig;
import com.melsaro.mobilepoker.ui.table.data.TableData;
import com.melsaro.mobilepoker.util.PokerUtil;

/**
 * Redraws the active table after the "amounts in big blinds" option was switched for ring games or
 * tournaments. The option itself has already been saved by the table settings.
 */
public class RefreshController extends DefaultController<RefreshCallback> {

    private final PokerData pokerData;

    public RefreshController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    @Override
    protected void handleLocalBBsRingStatus() {
        refreshActiveTable();
    }

    @Override
    protected void handleLocalBBsTournamentStatus() {
        refreshActiveTable();
    }

    private void refreshActiveTable() {
        TableData tableData = pokerData.getActiveTable();
        // With no active table there is nothing to redraw, so no callback is called.
        if (tableData == null) {
            return;
        }

        final int variant = tableData.getVariant();
        // The layout follows from the variant and the member's sort choice. For example, cards sit
        // next to each other only when the setting is on and the variant is Hold'em.
        CardConfig cardConfig = new CardConfig();
        cardConfig.setEnlargeCards(PokerUtil.getShouldEnlargeCards(variant))
                .setCardSortType(pokerData.getCardSortType())
                .setShouldSortCards(PokerUtil.shouldSortCards(variant))
                .setCardsNextToEachOther(pokerData.getSettings().shouldHoldemCardsBeNextToEachOther() && PokerUtil.isHoldem(variant));

        // The member's own player is looked up by profile id, and the balance by the table's
        // currency. The PokerData getters inside the lambda run when each callback is invoked, not
        // when the lambda is built.
        dispatchData(callback -> callback.refresh(tableData, tableData.getPlayer(pokerData.getMemberProfile().getId()),
                pokerData.getCashCurrencyBalance(tableData.getCurrencyData()), true, cardConfig, pokerData.getSettings(),
                pokerData.getServerConfigData().getServerHttp(), pokerData.getCustomizedSettingsData()));
    }
}
