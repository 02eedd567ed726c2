/*
 * Tests PokerDataImpl's bookkeeping: how table summaries merge, how tables are joined and left,
 * and which table is active. It also checks the per-table turn countdown, which runs on the
 * service Handler and is broadcast locally. Each test starts from empty settings and a Handler on
 * the main looper, so scheduled work runs only when the test idles that looper.
 */
package com.melsaro.mobilepoker.ui.service.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.melsaro.mobilepoker.communication.local.messages.data.LocalUpdatePlayerTimeData;

import com.melsaro.mobilepoker.communication.server.messages.data.RingSummariesData;
import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;
import com.melsaro.mobilepoker.ui.service.ServiceActionReceiver;
import com.melsaro.mobilepoker.ui.table.data.TableData;
import com.melsaro.mobilepoker.ui.table.data.TableSummariesData;
import com.melsaro.mobilepoker.ui.table.data.TableType;
import com.melsaro.mobilepoker.util.JsonUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class PokerDataImplTest {

    private PokerDataImpl pokerData;

    @Before
    public void setUp() {
        // The Handler is tied to the main looper so the countdown test can drive it with idleFor.
        pokerData = new PokerDataImpl(new Handler(Looper.getMainLooper()));
        // Empty settings are set before anything else, so code that reads settings finds an
        // object.
        pokerData.setSettings(new SettingsData());
    }

    private static RingSummariesData ring(int id, String name) {
        // Summaries are parsed from JSON with the type's numeric value, so each one carries the
        // type the merge keys on.
        return JsonUtil.fromJson("{\"Id\":" + id + ",\"Name\":\"" + name + "\",\"Type\":"
                + TableType.RING.getValue() + "}", RingSummariesData.class);
    }

    private static TournamentSummaries tournament(int id) {
        return JsonUtil.fromJson("{\"Id\":" + id + ",\"Type\":" + TableType.TOURNAMENT.getValue() + "}",
                TournamentSummaries.class);
    }

    @Test
    public void summariesAreMergedByTypeAndId() {
        // A trace of the merge. The first list has ring 1 "old" and ring 2 "other", and ring 1
        // then gets a local password. The second list brings ring 1 "new" and tournament 1.
        // Afterwards ring 2 is still there, ring 1 has the new name but the old password, and
        // tournament 1 is kept apart from ring 1 despite the shared id.
        pokerData.setTableSummaries(new ArrayList<>(Arrays.asList(ring(1, "old"), ring(2, "other"))));
        pokerData.getRingSummaries(1).setPassword("secret");

        pokerData.setTableSummaries(new ArrayList<>(Arrays.<TableSummariesData<?>>asList(ring(1, "new"), tournament(1))));

        assertEquals(2, pokerData.getTableSummariesDataList(TableType.RING).size());
        assertEquals("new", pokerData.getRingSummaries(1).getName());
        assertEquals("secret", pokerData.getRingSummaries(1).getPassword());
        assertEquals("other", pokerData.getRingSummaries(2).getName());
        assertEquals(1, pokerData.getAnyTournamentSummaries(1).getId());
    }

    @Test
    public void joiningTwiceKeepsOneTable() {
        TableData table = pokerData.getTableDataForce(7, ring(7, "seven"));

        // A second join of id 7 returns the very same TableData, so the active count stays at 1.
        assertSame(table, pokerData.getTableDataForce(7, ring(7, "seven")));
        assertEquals(7, table.getTableInformation().getId());
        // A ring table reports -1 as its spin multiplier.
        assertEquals(-1, table.getSpinNGoMultiplier());
        assertEquals(1, pokerData.getActiveTableSize());
    }

    @Test
    public void leavingTheActiveTableActivatesAnotherUntilNoneIsLeft() {
        pokerData.getTableDataForce(1, ring(1, "one"));
        pokerData.getTableDataForce(2, ring(2, "two"));
        pokerData.setActiveTableId(2);
        assertEquals(2, pokerData.getActiveTable().getTableInformation().getId());

        // Leaving the active table 2 returns true, makes table 1 active, and flags the first
        // recent table as active.
        assertTrue(pokerData.leaveTable(2));
        assertEquals(1, pokerData.getActiveTableId());
        assertTrue(pokerData.getRecentTablesList().get(0).isActive());

        // Leaving the last table leaves no active table. A second leave of the same id returns
        // false because nothing was there to leave.
        assertTrue(pokerData.leaveTable(1));
        assertNull(pokerData.getActiveTable());
        assertEquals(0, pokerData.getActiveTableSize());
        assertFalse(pokerData.leaveTable(1));
    }

    @Test
    public void leavingAnotherTableKeepsTheActiveOne() {
        pokerData.getTableDataForce(1, ring(1, "one"));
        pokerData.getTableDataForce(2, ring(2, "two"));
        pokerData.setActiveTableId(1);

        // Leaving a table that is not active removes its data but leaves the active id alone.
        pokerData.leaveTable(2);

        assertEquals(1, pokerData.getActiveTableId());
        assertNull(pokerData.getTableData(2));
    }

    @Test
    public void aTableCountsDownTheTurnOnTheServiceHandlerUntilStopped() {
        List<LocalUpdatePlayerTimeData> ticks = new ArrayList<>();
        // The receiver reads the tick from the extra whose key is the action name itself.
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                ticks.add((LocalUpdatePlayerTimeData) intent.getSerializableExtra(intent.getAction()));
            }
        }, new IntentFilter(ServiceActionReceiver.LOCAL_UPDATE_PLAYER_TIME_ACTION));
        pokerData.setSettings(JsonUtil.fromJson("{\"TimeToPlayNormal\":15}", SettingsData.class));
        TableData table = pokerData.getTableDataForce(4, ring(4, "four"));
        table.getPlayerTurnChangeData().setIdPlayer(42);

        // Two ticks arrive within the first second. The second one carries table 4, player 42 and
        // 13000 ms left on the 15-second turn. The five seconds idled after the stop bring no more
        // ticks, which shows the stop cancels the repeating task.
        table.startUpdatePlayerTime();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        table.stopUpdatePlayerTime();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS);

        assertEquals(2, ticks.size());
        assertEquals(4, ticks.get(1).getTableId());
        assertEquals(42, ticks.get(1).getIdPlayer());
        assertEquals(13000, ticks.get(1).getTimeLeft());
    }
}
