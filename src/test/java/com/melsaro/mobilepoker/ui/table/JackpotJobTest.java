/*
 * Opens the table from a plain lobby, sits down and checks that the jackpot view shows $2,500. The
 * server's jackpot then grows and one hand is played through, after which the view must show
 * $3,000; a win announced by the server must then appear as text somewhere in the window.
 */
package com.melsaro.mobilepoker.ui.table;

import static com.melsaro.mobilepoker.ui.table.ExtrasTable.TABLE_ID;
import static com.melsaro.mobilepoker.ui.table.ExtrasTable.TIMEOUT_MILLIS;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melsaro.mobilepoker.AppHost;
import com.melsaro.mobilepoker.AppTestBase;
import com.melsaro.mobilepoker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A ring table shows the jackpot's prize pool, kept current as it grows, and a jackpot won there.
 */
@RunWith(RobolectricTestRunner.class)
public class JackpotJobTest extends AppTestBase {

    @Test
    public void theTableShowsTheJackpotAsItGrowsAndAWin() throws Exception {
        // No table extras are offered here, so the jackpot is shown without them.
        host = new AppHost();
        host.openLobby();
        PokerTableActivity table = ExtrasTable.sitDown(host, ExtrasTable.open(host));
        View jackpot = table.findViewById(R.id.table2_jackpot);
        assertTrue(host.waitFor(() -> shows(jackpot, "Jackpot $2,500"), TIMEOUT_MILLIS));

        // The server amount is in cents: 50000 adds $500, so $2,500 becomes $3,000.
        host.server().growJackpot(50000);
        // The new figure is awaited only after a hand has been played through all four streets.
        for (int street = 0; street < 4; street++) {
            ExtrasTable.myTurn(host, table);
            table.findViewById(R.id.game_commands_check_call).performClick();
        }
        assertTrue(host.waitFor(() -> shows(jackpot, "Jackpot $3,000"), TIMEOUT_MILLIS));

        // 120000 cents shows as $1,200; the whole window is searched because the win can be shown
        // outside the jackpot view.
        host.server().winJackpot(TABLE_ID, "Robin", 120000);
        assertTrue(host.waitFor(() -> shows(table.getWindow().getDecorView(), "Robin wins $1,200"), TIMEOUT_MILLIS));
    }

    /**
     * Searches the view tree depth first for a visible TextView containing the text. Only the
     * TextView's own visibility is checked, not its parents'.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            return ((TextView) view).getText().toString().contains(text);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }
}
