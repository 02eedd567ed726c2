/*
 * Shows FoldDialog through the fragment manager of a real AppCompatActivity, with callbacks that
 * log "<name> <answer>". With the fold warning off, showing the dialog folds at once and leaves
 * nothing on screen. With the warning shown, a second show while the dialog is open sends the
 * user's answer only to the second callback. The dialog is closed after that answer.
 */
package com.melsaro.mobilepoker.ui.table.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ComponentName;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.service.GameService;
import com.melsaro.mobilepoker.ui.table.callbacks.FoldDialogCallback;
import com.melsaro.mobilepoker.util.PokerUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FoldDialogTest {

    private final List<String> answers = new ArrayList<>();
    private FragmentManager fragmentManager;

    @Before
    public void setUp() {
        Application application = RuntimeEnvironment.getApplication();
        // Makes any bindService call to GameService fail at once instead of connecting while the
        // activity and dialog run.
        Shadows.shadowOf(application).declareComponentUnbindable(new ComponentName(application, GameService.class));
        // setup() takes the activity to resumed, so the fragment manager can commit the dialog
        // transactions.
        fragmentManager = Robolectric.buildActivity(AppCompatActivity.class).setup().get().getSupportFragmentManager();
    }

    @Test
    public void withoutTheFoldWarningTheFoldGoesOutAtOnce() {
        // The other test leaves this preference unset and so runs with the dialog shown.
        PokerUtil.putWarnFoldStatus(RuntimeEnvironment.getApplication(), false);

        FoldDialog.showFoldDialog(fragmentManager, callback("first"));
        // Fragment transactions and posted work run only when the main looper is idled.
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("first fold"), answers);
        assertFalse(FoldDialog.isFoldDialogShown(fragmentManager));
    }

    @Test
    public void theAnswerGoesToTheLatestCallbackAndClosesTheDialog() {
        FoldDialog.showFoldDialog(fragmentManager, callback("first"));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(FoldDialog.isFoldDialogShown(fragmentManager));
        // The second show comes while the first dialog is shown, and no idle follows before the
        // click.
        FoldDialog.showFoldDialog(fragmentManager, callback("second"));

        ShadowDialog.getLatestDialog().findViewById(R.id.table1_fold_dialog_check).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        // Only the second callback is logged; the first callback receives no answer.
        assertEquals(List.of("second check"), answers);
        assertFalse(FoldDialog.isFoldDialogShown(fragmentManager));
    }

    private FoldDialogCallback callback(String name) {
        return new FoldDialogCallback() {
            @Override
            public void check() {
                answers.add(name + " check");
            }

            @Override
            public void fold() {
                answers.add(name + " fold");
            }
        };
    }
}
