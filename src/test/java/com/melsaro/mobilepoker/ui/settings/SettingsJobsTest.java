/*
 * Drives the settings screens end to end from the lobby's navigation drawer, clicking views as a
 * user would. It waits through the shared host for the next screen or message instead of assuming
 * work finishes at once. Each test captures the lobby first. open() then clicks a drawer item and
 * waits for a new screen of the expected class. The pick helpers select list and spinner rows
 * through real item clicks, and finishDownload plays the system download manager's part for the
 * theme test. Saved choices are checked by opening the same screen a second time.
 */
package com.melsaro.mobilepoker.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.melsaro.mobilepoker.LobbyTestBase;
import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.theme.ThemeManager;
import com.melsaro.mobilepoker.theme.ui.changetheme.ChangeSkinActivity;
import com.melsaro.mobilepoker.ui.about.AboutActivity;
import com.melsaro.mobilepoker.ui.changePassword.ChangePasswordActivity;
import com.melsaro.mobilepoker.ui.contactUs.ContactUsActivity;
import com.melsaro.mobilepoker.ui.customize.buttons.CustomizeButtonsActivity;
import com.melsaro.mobilepoker.ui.customize.skin.CustomizeSkinActivity;
import com.melsaro.mobilepoker.ui.login.LoginActivity;
import com.melsaro.mobilepoker.ui.selfExclude.SelfExcludeActivity;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.views.widget.PokerSpinner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

/**
 * The settings screens, each opened from the lobby drawer as a user does.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest extends LobbyTestBase {

    /**
     * Every wait is asserted true, so a condition not met within these 20 seconds fails the test.
     */
    private static final long TIMEOUT_MILLIS = 20000;

    private Activity lobby;

    @Before
    public void keepTheLobby() throws Exception {
        // The lobby is kept so open() can tell a newly opened screen from the lobby still on top.
        lobby = host.screen();
    }

    private Activity open(int drawerItem, Class<? extends Activity> screen) throws InterruptedException {
        View item = lobby.findViewById(drawerItem);
        // The item must be visible before it is clicked, since a user could not reach a hidden
        // one.
        assertEquals(View.VISIBLE, item.getVisibility());
        item.performClick();
        // The check needs both the right class and a screen other than the lobby; otherwise a
        // lobby of the expected class would pass at once.
        assertTrue(host.waitFor(() -> screen.isInstance(host.screen()) && host.screen() != lobby, TIMEOUT_MILLIS));
        return host.screen();
    }

    /** Opens the spinner's list and picks the row, as a user does. */
    private static void pick(PokerSpinner spinner, int position) {
        spinner.performClick();
        // Clicking the spinner opens a popup, and its content view is taken as the list whose row
        // is picked.
        pick((ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), position);
    }

    private static void pick(ListView list, int position) {
        // The row view comes from the adapter, and the position is also passed as the id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void customizedBetButtonsAreSavedAndShownAgain() throws Exception {
        Activity screen = open(R.id.navigation_item_customize_buttons, CustomizeButtonsActivity.class);
        View preFlop = screen.findViewById(R.id.preflop_buttons_container);
        View postFlop = screen.findViewById(R.id.postflop_buttons_container);
        // Game type row 1 is picked first. Then pre-flop spinner 1 gets row 4 and post-flop
        // spinner 3 gets row 3, and all are saved.
        pick((PokerSpinner) screen.findViewById(R.id.game_type_spinner), 1);
        pick((PokerSpinner) preFlop.findViewById(R.id.spinner1), 4);
        pick((PokerSpinner) postFlop.findViewById(R.id.spinner3), 3);
        screen.findViewById(R.id.save_buttons).performClick();

        Activity again = open(R.id.navigation_item_customize_buttons, CustomizeButtonsActivity.class);
        View preFlopAgain = again.findViewById(R.id.preflop_buttons_container);
        // On the reopened screen, the pre-flop value is read before the game type is picked again,
        // and the post-flop value after; they must show ten big blinds and pot.
        assertEquals(again.getString(R.string.ten_bb), ((PokerSpinner) preFlopAgain.findViewById(R.id.spinner1))
                .getSelectedItem().getValue(again));
        View postFlopAgain = again.findViewById(R.id.postflop_buttons_container);
        pick((PokerSpinner) again.findViewById(R.id.game_type_spinner), 1);
        assertEquals(again.getString(R.string.pot), ((PokerSpinner) postFlopAgain.findViewById(R.id.spinner3))
                .getSelectedItem().getValue(again));
    }

    @Test
    public void customizedSkinShowsInThePreviewAndIsKept() throws Exception {
        Activity screen = open(R.id.navigation_item_customize_skin, CustomizeSkinActivity.class);
        RadioGroup felts = screen.findViewById(R.id.skin_felt_group);
        felts.getChildAt(1).performClick();
        int blue = screen.getResources().getColor(R.color.skin_felt_blue);
        View preview = screen.findViewById(R.id.skin_preview_table);
        // The preview colour is polled rather than read once, and the later reopen checks both the
        // checked felt and the preview colour.
        assertTrue(host.waitFor(() -> ((ColorDrawable) preview.getBackground()).getColor() == blue, TIMEOUT_MILLIS));

        Activity again = open(R.id.navigation_item_customize_skin, CustomizeSkinActivity.class);
        RadioGroup feltsAgain = again.findViewById(R.id.skin_felt_group);
        assertEquals(feltsAgain.getChildAt(1).getId(), feltsAgain.getCheckedRadioButtonId());
        assertEquals(blue, ((ColorDrawable) again.findViewById(R.id.skin_preview_table).getBackground()).getColor());
    }

    /**
     * Does the system download manager's part: once the app listens for the completion, fetches
     * the pending download to its destination and announces it complete.
     */
    private void finishDownload() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent complete = new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // The helper waits until a receiver for the completion broadcast is registered; a
        // broadcast sent before the app listens would not reach it.
        assertTrue(host.waitFor(() -> shadowOf(app).hasReceiverForIntent(complete), TIMEOUT_MILLIS));
        ShadowDownloadManager downloads = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
        ShadowDownloadManager.ShadowRequest shadowRequest = null;
        // It scans request ids 0 to 99 for the first request whose shadow status is still 0, i.e.
        // one this helper has not yet marked successful. That way each call completes the newest
        // pending download.
        for (long id = 0; shadowRequest == null && id < 100; id++) {
            DownloadManager.Request request = downloads.getRequest(id);
            if (request != null && shadowOf(request).getStatus() == 0) {
                shadowRequest = shadowOf(request);
            }
        }
        try (InputStream in = new URL(shadowRequest.getUri().toString()).openStream()) {
            // The destination's parent folders are created first, and an existing file is replaced
            // so a repeated download can overwrite it.
            Files.createDirectories(Paths.get(shadowRequest.getDestination().getPath()).getParent());
            Files.copy(in, Paths.get(shadowRequest.getDestination().getPath()), StandardCopyOption.REPLACE_EXISTING);
        }
        // The request is marked successful before the broadcast, so the app sees a finished
        // download when it reacts.
        shadowRequest.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        app.sendBroadcast(complete);
    }

    @Test
    public void themeIsDownloadedAndUsedAndADamagedOneFallsBack() throws Exception {
        Activity screen = open(R.id.navigation_item_change_skin, ChangeSkinActivity.class);
        ThemeManager themes = ((StockActivity) screen).getResources();
        ListView list = screen.findViewById(R.id.change_skin_list);
        // The list is expected to offer three themes, rows 0 to 2.
        assertEquals(3, list.getAdapter().getCount());

        pick(list, 1);
        finishDownload();
        String used = screen.getString(R.string.change_skin_theme_used, "Night");
        assertTrue(host.waitFor(() -> used.equals(text(screen, R.id.change_skin_message)), TIMEOUT_MILLIS));
        assertEquals("Night", themes.getThemeId());
        // Once the Night theme is in use, the table background resolves through the theme manager
        // to a bitmap.
        assertTrue(themes.getDrawable(R.drawable.table_background_portrait, null) instanceof BitmapDrawable);

        pick(list, 2);
        finishDownload();
        String failed = screen.getString(R.string.change_skin_checksum_failed);
        assertTrue(host.waitFor(() -> failed.equals(text(screen, R.id.change_skin_message)), TIMEOUT_MILLIS));
        // Row 2's download fails its checksum, and afterwards no theme id is set.
        assertNull(themes.getThemeId());

        pick(list, 1);
        // Picking Night again shows the used message at once, with no download and no wait, so the
        // earlier download is reused.
        assertEquals(used, text(screen, R.id.change_skin_message));
        assertEquals("Night", themes.getThemeId());
    }

    @Test
    public void passwordChangeFailsWithAWrongPasswordAndSucceedsWithTheRightOne() throws Exception {
        Activity screen = open(R.id.navigation_item_change_password, ChangePasswordActivity.class);
        ((EditText) screen.findViewById(R.id.change_password_current)).setText("wrong");
        ((EditText) screen.findViewById(R.id.change_password_new)).setText("secret7");
        ((EditText) screen.findViewById(R.id.change_password_confirm)).setText("secret7");
        // With a wrong current password, only the failure message appears and the screen stays
        // open.
        screen.findViewById(R.id.change_password_submit).performClick();
        String failed = screen.getString(R.string.change_password_fail);
        assertTrue(host.waitFor(() -> failed.equals(text(screen, R.id.change_password_message)), TIMEOUT_MILLIS));

        ((EditText) screen.findViewById(R.id.change_password_current)).setText("demo123");
        screen.findViewById(R.id.change_password_submit).performClick();
        // The right current password closes the screen and shows the success toast.
        assertTrue(host.waitFor(screen::isFinishing, TIMEOUT_MILLIS));
        assertEquals(screen.getString(R.string.change_password_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aboutShowsTheVersionLogAndContactUsWritesAnEmail() throws Exception {
        Activity about = open(R.id.navigation_item_about, AboutActivity.class);
        assertTrue(text(about, R.id.about_version).contains("2.1.8.6"));
        ListView log = about.findViewById(R.id.about_version_log);
        // The version log holds two entries, and the second one is checked as text.
        assertEquals(2, log.getAdapter().getCount());
        assertEquals("2010806", log.getAdapter().getItem(1));

        Activity contact = open(R.id.navigation_item_contact_us, ContactUsActivity.class);
        ((EditText) contact.findViewById(R.id.contact_us_message)).setText("Hello");
        contact.findViewById(R.id.contact_us_send).performClick();
        // The mail screen is not opened for real; the started intent is read back and checked for
        // a SENDTO action and the typed text.
        Intent mail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("Hello", mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void selfExclusionLogsOutAndRefusesTheNextLogin() throws Exception {
        Activity screen = open(R.id.navigation_item_self_exclusion, SelfExcludeActivity.class);
        ((Spinner) screen.findViewById(R.id.self_exclude_period)).setSelection(1);
        screen.findViewById(R.id.self_exclude_confirm).performClick();
        assertTrue(host.waitFor(() -> host.screen() instanceof LoginActivity, TIMEOUT_MILLIS));
        // The login screen must stay open after the logout, so the next login is made from it.
        assertFalse(host.screen().isFinishing());
        host.logIn("demo", "demo123");
        // The refused login shows the Self-excluded toast and leaves the user on the login screen.
        assertTrue(host.waitFor(() -> "Self-excluded".equals(ShadowToast.getTextOfLatestToast()), TIMEOUT_MILLIS));
        assertTrue(host.screen() instanceof LoginActivity);
    }
}
