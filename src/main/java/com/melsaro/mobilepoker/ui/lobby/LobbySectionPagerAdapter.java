/*
 * Fills the shared section pager with the lobby's tabs in a fixed order: ring, tournament,
 * sit-and-go, spin-and-go, and then play now when the settings offer it. Each tab takes its title
 * and icon from resources and gets a new LobbyTablesFragment bound to its table type.
 */
package com.melsaro.mobilepoker.ui.lobby;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.ui.common.SectionPagerAdapter;
import com.melsaro.mobilepoker.ui.table.data.TableType;

import java.util.List;

/**
 * The lobby tabs, one per table type, each with the TableType value as its id. The play-now tab
 * is there only when the settings offer play now.
 */
public class LobbySectionPagerAdapter extends SectionPagerAdapter {

    public LobbySectionPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    protected void addTabs(Context context, SettingsData settingsData, List<PokerTab> pokerTabs, boolean showTabTitle) {
        addTab(context, pokerTabs, TableType.RING, R.string.lobby_tab_ring, R.drawable.lobby_tab_ring, showTabTitle);
        addTab(context, pokerTabs, TableType.TOURNAMENT, R.string.lobby_tab_tournament, R.drawable.lobby_tab_tournament, showTabTitle);
        addTab(context, pokerTabs, TableType.SIT_N_GO, R.string.lobby_tab_sit_n_go, R.drawable.lobby_tab_sit_n_go, showTabTitle);
        addTab(context, pokerTabs, TableType.SPIN_N_GO, R.string.lobby_tab_spin_n_go, R.drawable.lobby_tab_spin_n_go, showTabTitle);
        // Play now is added last, so leaving it out shifts no other tab; the other four tabs are
        // always added.
        if (settingsData.shouldHavePlayNow()) {
            addTab(context, pokerTabs, TableType.PLAY_NOW, R.string.lobby_tab_play_now, R.drawable.lobby_tab_play_now, showTabTitle);
        }
    }

    private void addTab(Context context, List<PokerTab> pokerTabs, TableType tableType, int titleResId, int iconResId, boolean showTabTitle) {
        // The table type's int value serves as the tab id and is also the value the new fragment
        // stores in its arguments.
        pokerTabs.add(new PokerTab(context.getString(titleResId), tableType.getValue(), iconResId, showTabTitle,
                LobbyTablesFragment.newInstance(tableType)));
    }
}
