package com.melsaro.mobilepoker.ui.table;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.melsaro.mobilepoker.AppHost;
import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.lobby.LobbyTablesFragment;
import com.melsaro.mobilepoker.ui.lobby.tournament.tourney.tournamentDetails.TournamentDetailsDialog;
import com.melsaro.mobilepoker.ui.table.data.TableType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J40 tournament at the table: the stand-in server ends the tournament for the player at a tournament table.
 */
@RunWith(RobolectricTestRunner.class)
public class TournamentTableJobTest {

    private static final long TIMEOUT_MILLIS = 20000;
    private static final int DAILY_TURBO = 102;
    private static final int DEMO_ID = 1001;
    private static final int MSG_TOURNAMENT_END_RESULT = 51;

    private AppHost host;

    @Before
    public void openTournamentTable() throws Exception {
        host = new AppHost();
        host.openLobby();
        assertTrue(host.waitFor(() -> row("Daily Turbo") != null, TIMEOUT_MILLIS));
        row("Daily Turbo").performClick();
        assertTrue(host.waitFor(() -> {
            View details = dialogView(TournamentDetailsDialog.class.getName(), R.id.tournament_details_tables);
            return details != null && ((ViewGroup) details).getChildCount() == 2;
        }, TIMEOUT_MILLIS));
        ((ViewGroup) dialogView(TournamentDetailsDialog.class.getName(), R.id.tournament_details_tables)).getChildAt(1).performClick();
        assertTrue(host.waitFor(() -> host.screen() instanceof PokerTableActivity, TIMEOUT_MILLIS));
    }

    @After
    public void stopApp() throws Exception {
        host.stop();
    }

    @Test
    public void theEndResultShowsThePlace() throws Exception {
        host.server().pushTournamentEvent(MSG_TOURNAMENT_END_RESULT, DAILY_TURBO, DEMO_ID, 3);
        assertTrue(host.waitFor(() -> {
            View message = dialogView("TournamentEndDialog", android.R.id.message);
            return message != null && "You finished in place 3".contentEquals(((TextView) message).getText());
        }, TIMEOUT_MILLIS));
    }

    private View dialogView(String tag, int id) {
        Fragment dialog = ((FragmentActivity) host.screen()).getSupportFragmentManager().findFragmentByTag(tag);
        return dialog == null || ((DialogFragment) dialog).getDialog() == null ? null : ((DialogFragment) dialog).getDialog().findViewById(id);
    }

    /** The row of the tournament in the lobby's tournament tab. */
    private View row(String name) {
        FragmentActivity lobby = (FragmentActivity) host.screen();
        ((ViewPager) lobby.findViewById(R.id.pager)).setCurrentItem(TableType.TOURNAMENT.getValue(), false);
        for (Fragment fragment : lobby.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof LobbyTablesFragment && fragment.getView() != null
                    && fragment.requireArguments().getInt("table_type") == TableType.TOURNAMENT.getValue()) {
                RecyclerView list = fragment.getView().findViewById(R.id.lobby_tables_recycler_view);
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 1080, 4000);
                for (int i = 0; i < list.getChildCount(); i++) {
                    TextView rowName = list.getChildAt(i).findViewById(R.id.lobby_table_name);
                    if (rowName != null && name.contentEquals(rowName.getText())) {
                        return list.getChildAt(i);
                    }
                }
            }
        }
        return null;
    }
}
