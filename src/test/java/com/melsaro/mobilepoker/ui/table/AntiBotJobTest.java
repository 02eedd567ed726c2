/*
 * Opens the table, waits for the anti-bot banner to become visible, taps it to open the question
 * and picks an answer from the dialog's list. The banner going to GONE shows the answer was
 * accepted.
 */
package com.melsaro.mobilepoker.ui.table;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.melsaro.mobilepoker.LobbyTestBase;
import com.melsaro.mobilepoker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The anti-bot question put at the table is answered from its banner, and the right answer
 * closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class AntiBotJobTest extends LobbyTestBase {

    @Test
    public void theQuestionIsAnsweredFromTheBanner() throws Exception {
        PokerTableActivity table = ExtrasTable.open(host);
        View banner = table.findViewById(R.id.table2_anti_bot);
        assertTrue(host.waitFor(() -> banner.getVisibility() == View.VISIBLE, ExtrasTable.TIMEOUT_MILLIS));

        banner.performClick();
        ListView answers = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Position 1, the second item, is the answer this test expects to be right; the same
        // number is passed as the item id.
        answers.performItemClick(answers, 1, 1);
        assertTrue(host.waitFor(() -> banner.getVisibility() == View.GONE, ExtrasTable.TIMEOUT_MILLIS));
    }
}
