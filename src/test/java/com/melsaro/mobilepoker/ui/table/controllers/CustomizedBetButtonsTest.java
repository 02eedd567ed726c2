/*
 * Builds a TableData for a turn of the local player from small JSON strings. It hands that data to
 * a GameControlsController.Null subclass whose two overridden show hooks record the button id they
 * are given. Three saved presets are written through CustomizePreferences, then three turns run
 * with different limit and game-status values. The expected list traces as follows: limit 1 with
 * status 1 shows the pre-flop preset 1005, limit 1 with status 2 shows the NL post-flop preset
 * 2005, and limit 2 with status 2 shows the post-flop preset 2004.
 */
package com.melsaro.mobilepoker.ui.table.controllers;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.RingSummariesData;
import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerTurnChangeData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.TableInformationData;
import com.melsaro.mobilepoker.ui.about.AboutActivity;
import com.melsaro.mobilepoker.ui.customize.buttons.CustomizePreferences;
import com.melsaro.mobilepoker.ui.customize.buttons.CustomizedPassiveButton;
import com.melsaro.mobilepoker.ui.customize.buttons.CustomizedSettingsData;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.table.data.TableData;
import com.melsaro.mobilepoker.util.JsonUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The bet buttons the member saved are the preset bet buttons of the turn at the
 * table, pre-flop, and after the flop the set of the table's limit.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomizedBetButtonsTest {

    /**
     * Used as the turn's player, the only seated player and myId, so every turn built here is the
     * local player's own.
     */
    private static final int ME = 7;

    /** The preset buttons the controls show, in order. */
    private final List<Integer> shown = new ArrayList<>();

    /**
     * Only these two hooks record anything, so buttons shown through any other slot never reach
     * the list.
     */
    private final GameControlsController controls = new GameControlsController.Null() {
        @Override
        protected void onShowPreFlopCommand1(boolean canAfford, CustomizedPassiveButton button) {
            shown.add(button.getId());
        }

        @Override
        protected void onShowPostFlopCommand3(boolean canAfford, CustomizedPassiveButton button) {
            shown.add(button.getId());
        }
    };

    /**
     * Builds fresh TableData on each call, so no state carries over between the three turns except
     * the controls and the saved preferences.
     */
    private void myTurn(StockActivity activity, int limit, int gameStatus) {
        TableData table = new TableData(5, JsonUtil.fromJson("{\"Id\":5,\"Blind\":50,\"Limit\":" + limit + ",\"Currency\":1}",
                RingSummariesData.class), JsonUtil.fromJson("{\"Id\":1,\"Decimals\":2}", CurrencyData.class), null);
        // The status is spliced into the table information, and it picks pre-flop or post-flop
        // buttons.
        table.setTableInformation(JsonUtil.fromJson("{\"Id\":5,\"Status\":" + gameStatus + ",\"Players\":[{\"Id\":" + ME + "}]}",
                TableInformationData.class));
        ServerMessageData turn = new ServerMessageData();
        turn.setIdPlayer(ME);
        turn.setValue(100);
        turn.setValue2(200);
        turn.setValue3(5000);
        turn.setValues(Arrays.asList(0L, 5000L, 300L, 100L));
        PlayerTurnChangeData turnData = PlayerTurnChangeData.getInstance(turn);
        turnData.setMyId(ME);
        table.setPlayerTurnChangeData(turnData);
        // The settings are fetched again on each call, after the preferences were put at the top
        // of the test.
        controls.setupControls(activity, activity.getSupportFragmentManager(), table, CustomizedSettingsData.fetchData(activity));
    }

    @Test
    public void savedPresetsAreTheTurnsBetButtons() {
        // AboutActivity is built only to have a created StockActivity with a fragment manager and
        // preferences.
        StockActivity activity = Robolectric.buildActivity(AboutActivity.class).create().get();
        controls.stockActivity = activity;
        Context context = activity;
        // The three ids are distinct, so the list shows which saved preset each turn used.
        CustomizePreferences.putPreFlopButton1(context, 1005);
        CustomizePreferences.putPostFlopNlButton3(context, 2005);
        CustomizePreferences.putPostFlopButton3(context, 2004);

        myTurn(activity, 1, 1);
        myTurn(activity, 1, 2);
        myTurn(activity, 2, 2);
        assertEquals(Arrays.asList(1005, 2005, 2004), shown);
    }
}
