/*
 * Opens the table with ExtrasTable and its settings drawer, taps the auto-muck, run-it-twice and
 * jump-to-table items once each, then polls the preferences the server holds for the user until
 * all three flags read true.
 */
package com.melsaro.mobilepoker.ui.table;

import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.melsaro.mobilepoker.LobbyTestBase;
import com.melsaro.mobilepoker.R;
import com.melsaro.standin.server.TableExtrasState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The table settings drawer: auto-muck, run it twice at all tables and jump to table are
 * saved in the member preferences.
 */
@RunWith(RobolectricTestRunner.class)
public class TableSettingsJobTest extends LobbyTestBase {

    @Test
    public void theSwitchesAreSavedInThePreferences() throws Exception {
        PokerTableActivity table = ExtrasTable.open(host);
        table.findViewById(R.id.navigation_open_settings).performClick();
        table.findViewById(R.id.navigation_item_auto_muck).performClick();
        table.findViewById(R.id.navigation_item_run_2_times_world).performClick();
        table.findViewById(R.id.navigation_item_jump_to_table).performClick();
        assertTrue(host.waitFor(() -> {
            // preferences may be null before any save; path on a missing key gives a node whose
            // asBoolean is false, so polling goes on until all three keys are stored as true.
            JsonNode saved = TableExtrasState.preferences(host.server(), ExtrasTable.MY_ID);
            return saved != null && saved.path("AutoMuck").asBoolean() && saved.path("RunItTwice").asBoolean()
                    && saved.path("JumpToTable").asBoolean();
        }, ExtrasTable.TIMEOUT_MILLIS));
    }
}
