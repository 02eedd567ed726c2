/*
 * Builds the gift dialog's tabs from server settings. Each of the four tab kinds (rakeback,
 * bonuses, referrer bonuses, tickets) is added only when its settings flag is on, always in that
 * order and each with its own new fragment. Whether titles show is worked out once and applied to
 * every tab.
 */
package com.melsaro.mobilepoker.ui.gifts;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.ui.common.SectionPagerAdapter;

import java.util.List;

public class GiftsSectionPagerAdapter extends SectionPagerAdapter {

    /**
     * Each tab kind keeps its fixed id even when earlier tabs are skipped, so a tab's id need not
     * match its position.
     */
    private static final int RAKEBACK_ID = 0;
    private static final int BONUSES_ID = 1;
    private static final int REFER_BONUSES_ID = 2;
    private static final int TICKETS_ID = 3;

    public GiftsSectionPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    protected void addTabs(Context context, SettingsData settingsData, List<PokerTab> pokerTabs, boolean showTabTitle) {
        String rakeBackTabTitle = context.getResources().getString(R.string.rake_back);
        String bonusesTabTitle = context.getResources().getString(R.string.bonuses);
        String referrerBonusesTitle = context.getResources().getString(R.string.referrer);
        String ticketsTabTitle = context.getResources().getString(R.string.tickets);

        // showTabTitle picks the setting that applies: false reads the portrait flag and true
        // reads the landscape flag. For example, with portrait on, landscape off and showTabTitle
        // true, no titles show.
        boolean shouldShowSlidingTabTitle = (settingsData.shouldShowGiftsTabTitlePortrait() && !showTabTitle) ||
                settingsData.shouldShowGiftsTabTitleLandscape() && showTabTitle;

        if (settingsData.shouldHaveGiftsRakeBackTab()) {
            pokerTabs.add(new PokerTab(rakeBackTabTitle, RAKEBACK_ID, R.drawable.tab_bonus_rakeback, shouldShowSlidingTabTitle, new RakeBackFragment()));
        }

        if (settingsData.shouldHaveGiftsBonusesTab()) {
            pokerTabs.add(new PokerTab(bonusesTabTitle, BONUSES_ID, R.drawable.tab_bonus_bonuses, shouldShowSlidingTabTitle, new BonusesFragment()));
        }

        if (settingsData.shouldHaveReferBonusesTab()) {
            // The referrer tab uses the same icon as the bonuses tab.
            pokerTabs.add(new PokerTab(referrerBonusesTitle, REFER_BONUSES_ID, R.drawable.tab_bonus_bonuses, shouldShowSlidingTabTitle, new ReferrerBonusesFragment()));
        }

        if (settingsData.shouldHaveGiftsTicketsTab()) {
            pokerTabs.add(new PokerTab(ticketsTabTitle, TICKETS_ID, R.drawable.tab_bonus_tickets, shouldShowSlidingTabTitle, new TicketsFragment()));
        }
    }
}
