/*
 * Checks the lobby's navigation drawer against the logged-in account: name, verified mark,
 * balance, rakeback ranks and their dialog, and the leaderboard link, which leaves the app through
 * an intent the host captures. The avatar tests change the picture either by a preset in the
 * upload dialog or by a gallery result fed into the activity, then read the avatar view's tag,
 * which holds the image address under AVATARS. keepTheLobby captures the lobby before each test,
 * and waitForDialog polls the current screen's fragment manager for a dialog tagged with its class
 * name.
 */
package com.melsaro.mobilepoker.ui.lobby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.LobbyTestBase;
import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.dialogs.AvatarUploadMethodDialog;
import com.melsaro.mobilepoker.ui.dialogs.LogoutDialog;
import com.melsaro.mobilepoker.ui.dialogs.RakebackLevelDialog;
import com.melsaro.mobilepoker.ui.login.LoginActivity;
import com.melsaro.mobilepoker.ui.table.ExtrasTable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayInputStream;

/**
 * The profile drawer shows name, verified mark, balances and rakeback level, whose dialog
 * opens from it, and links to the leaderboard. A preset or an uploaded picture becomes the drawer's avatar,
 * also at the table and after logging in again.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileDrawerJobTest extends LobbyTestBase {

    private static final long TIMEOUT_MILLIS = 20000;
    /**
     * Every avatar address checked here starts with this prefix, so the tests compare full
     * addresses read from the tag.
     */
    private static final String AVATARS = "http://localhost:18081/avatars/";

    private Activity lobby;

    @Before
    public void keepTheLobby() throws Exception {
        lobby = host.screen();
    }

    @Test
    public void drawerShowsProfileBalancesAndRakebackLevel() throws Exception {
        TextView nick = lobby.findViewById(R.id.navPlayerNick_avatar);
        TextView currentRank = lobby.findViewById(R.id.currentRankTextView);
        // Waiting for both the nick and the rank text means the profile has loaded; the other
        // drawer fields are then asserted once.
        assertTrue(host.waitFor(() -> "demo".contentEquals(nick.getText())
                && currentRank.getText().toString().startsWith("Silver"), TIMEOUT_MILLIS));
        TextView verified = lobby.findViewById(R.id.navigation_item_user_verified_avatar);
        assertEquals("Verified", verified.getText().toString());
        assertEquals(View.VISIBLE, verified.getVisibility());
        LinearLayout balances = lobby.findViewById(R.id.balanceContainer);
        // The first child of the balance container holds the dollar balance.
        assertEquals("$1,000", ((TextView) balances.getChildAt(0).findViewById(R.id.balanceValue)).getText().toString());
        assertEquals("Gold (15%)", ((TextView) lobby.findViewById(R.id.nextRankTextView)).getText().toString());

        lobby.findViewById(R.id.rakebackContainer).performClick();
        DialogFragment dialog = waitForDialog(RakebackLevelDialog.class);
        TextView status = dialog.getDialog().findViewById(R.id.rakeback_status);
        // The status line fills in after the dialog opens, so it is polled; the dialog is
        // dismissed before the leaderboard check.
        assertTrue(host.waitFor(() -> status.getText().toString().startsWith("Reward 10.0%, progress 40%"), TIMEOUT_MILLIS));
        dialog.dismiss();

        View leaderboard = lobby.findViewById(R.id.navigation_item_leaderboard);
        assertEquals(View.VISIBLE, leaderboard.getVisibility());
        leaderboard.performClick();
        assertTrue(host.waitFor(() -> host.outsideIntent() != null, TIMEOUT_MILLIS));
        assertEquals("http://localhost:18081/leaderboard", host.outsideIntent().getDataString());
    }

    @Test
    public void pickedPresetBecomesTheDrawerAvatar() throws Exception {
        View avatar = lobby.findViewById(R.id.navigation_item_user_avatar);
        avatar.performClick();
        DialogFragment dialog = waitForDialog(AvatarUploadMethodDialog.class);
        RecyclerView presets = dialog.getDialog().findViewById(R.id.avatar_presets);
        // The view holder at position 1 exists only once the presets are bound; it is the second
        // preset, which the tag check expects as preset_2.png.
        assertTrue(host.waitFor(() -> presets.findViewHolderForAdapterPosition(1) != null, TIMEOUT_MILLIS));
        presets.findViewHolderForAdapterPosition(1).itemView.performClick();

        assertTrue(host.waitFor(() -> (AVATARS + "preset_2.png").equals(avatar.getTag()), TIMEOUT_MILLIS));
        // Picking a preset must also close the dialog.
        assertTrue(host.waitFor(() -> !dialog.isAdded(), TIMEOUT_MILLIS));

        // The same address must show at a table and again after logging out and back in, so the
        // pick outlives both the lobby activity and the session.
        Activity table = ExtrasTable.open(host);
        assertEquals(AVATARS + "preset_2.png", table.findViewById(R.id.navigation_item_user_avatar).getTag());
        table.findViewById(R.id.navigation_home_button).performClick();
        assertTrue(host.waitFor(() -> host.screen() instanceof LobbyActivity, TIMEOUT_MILLIS));
        host.screen().findViewById(R.id.navigation_item_logout).performClick();
        waitForDialog(LogoutDialog.class).getDialog().findViewById(R.id.logout).performClick();
        assertTrue(host.waitFor(() -> host.screen() instanceof LoginActivity, TIMEOUT_MILLIS));
        host.logIn("demo", "demo123");
        assertTrue(host.waitFor(() -> host.screen() instanceof LobbyActivity, TIMEOUT_MILLIS));
        View nextAvatar = host.screen().findViewById(R.id.navigation_item_user_avatar);
        assertTrue(host.waitFor(() -> (AVATARS + "preset_2.png").equals(nextAvatar.getTag()), TIMEOUT_MILLIS));
    }

    @Test
    public void pictureFromTheGalleryIsUploadedAndShown() throws Exception {
        Uri picture = Uri.parse("content://media/external/images/1");
        // Three bytes are registered as the content behind the picture's address, so the upload
        // has data to read through the content resolver.
        shadowOf(lobby.getContentResolver()).registerInputStream(picture, new ByteArrayInputStream(new byte[]{1, 2, 3}));
        View avatar = lobby.findViewById(R.id.navigation_item_user_avatar);
        avatar.performClick();
        DialogFragment dialog = waitForDialog(AvatarUploadMethodDialog.class);
        dialog.getDialog().findViewById(R.id.avatar_gallery).performClick();

        ShadowActivity shadowLobby = shadowOf(lobby);
        // The gallery is started for a result; the test takes that request and answers it with
        // RESULT_OK and the picture's address, as a system picker would.
        ShadowActivity.IntentForResult gallery = shadowLobby.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());
        shadowLobby.receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(picture));

        // After the upload the tag must hold the address 1001_1.png, 1001 being the account id
        // used as DEMO_ID in LobbyJobsTest.
        assertTrue(host.waitFor(() -> (AVATARS + "1001_1.png").equals(avatar.getTag()), TIMEOUT_MILLIS));
    }

    private DialogFragment waitForDialog(Class<? extends DialogFragment> dialogClass) throws InterruptedException {
        // Reads host.screen() at call time, so it also finds dialogs on a lobby opened after
        // logging in again, not only on the captured one.
        FragmentManager fragments = ((FragmentActivity) host.screen()).getSupportFragmentManager();
        String tag = dialogClass.getName();
        assertTrue(host.waitFor(() -> fragments.findFragmentByTag(tag) != null, TIMEOUT_MILLIS));
        return (DialogFragment) fragments.findFragmentByTag(tag);
    }
}
