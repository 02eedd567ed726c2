/*
 * Opens the cashier from the lobby drawer before each test and drives its fields and buttons the
 * way a user would. It then waits on screen text or on the latest toast. press fills EditText
 * fields by id and clicks the id given last. assertToast waits for a given string's toast and then
 * clears the toast record, and text reads a TextView's current text. The balances checked follow
 * from the $1000 start: withdrawing 10 leaves $990, and sending 5 leaves $995.
 */
package com.melsaro.mobilepoker.ui.cashier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.melsaro.mobilepoker.LobbyTestBase;
import com.melsaro.mobilepoker.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Cashier: deposit through a gateway, withdraw, transfer, transaction history and ID
 * verification, from the lobby drawer against the stand-in server (demo holds $1000, bob exists).
 */
@RunWith(RobolectricTestRunner.class)
public class CashierJobsTest extends LobbyTestBase {

    private static final long TIMEOUT_MILLIS = 20000;

    private Activity cashier;

    @Before
    public void openCashier() throws Exception {
        host.screen().findViewById(R.id.navigation_item_cashier).performClick();
        assertTrue(host.waitFor(() -> host.screen() instanceof CashierActivity, TIMEOUT_MILLIS));
        // Kept so later lookups by id go to the cashier even after another screen, such as the
        // deposit page, has opened.
        cashier = host.screen();
    }

    @Test
    public void depositOpensThePaymentPageOfTheGatewayChosen() throws Exception {
        Spinner gateways = cashier.findViewById(R.id.cashier_deposit_gateway);
        // Two gateways are expected. Choosing position 1 is expected to load a URL ending in
        // gateway=2.
        assertEquals(2, gateways.getCount());
        gateways.setSelection(1);
        press(R.id.cashier_deposit_amount, "25", R.id.cashier_deposit);
        assertTrue(host.waitFor(() -> host.screen() instanceof DepositWebActivity, TIMEOUT_MILLIS));
        WebView page = host.screen().findViewById(R.id.web_view);
        // Robolectric's WebView shadow records the last URL given to loadUrl without fetching it.
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("gateway=2"));
    }

    @Test
    public void withdrawalIsSentAndLeavesTheBalance() throws Exception {
        press(R.id.cashier_withdraw_amount, "10", R.id.cashier_withdraw);
        assertToast(R.string.cashier_withdraw_request_sent);
        // The toast arrives before the balance text changes, so the balance is waited for
        // separately.
        assertTrue(host.waitFor(() -> text(R.id.cashier_balances).contains("$990"), TIMEOUT_MILLIS));
    }

    @Test
    public void transferMovesMoneyToTheOtherPlayer() throws Exception {
        transferFiveDollarsToBob();
        assertTrue(host.waitFor(() -> text(R.id.cashier_balances).contains("$995"), TIMEOUT_MILLIS));
    }

    @Test
    public void historyShowsTheTransactionsKept() throws Exception {
        transferFiveDollarsToBob();
        cashier.findViewById(R.id.cashier_show_history).performClick();
        // The history is expected to list the $5 transfer made just before, marked Completed.
        assertTrue(host.waitFor(() -> text(R.id.cashier_history).contains("Transfer sent $5 (Completed)"), TIMEOUT_MILLIS));
    }

    @Test
    public void submittedIdIsPendingAndAnEmptyOneLeavesTheMemberUnverified() throws Exception {
        press(R.id.cashier_gov_id_number, "X1234567", R.id.cashier_submit_gov_id);
        assertTrue(host.waitFor(() -> text(R.id.cashier_verification_status).equals(cashier.getString(R.string.verification_pending)), TIMEOUT_MILLIS));
        // Submitting an empty number takes the status from pending back to unverified.
        press(R.id.cashier_gov_id_number, "", R.id.cashier_submit_gov_id);
        assertTrue(host.waitFor(() -> text(R.id.cashier_verification_status).equals(cashier.getString(R.string.unverified)), TIMEOUT_MILLIS));
    }

    @Test
    public void refusalsShowTheCashiersTexts() throws Exception {
        // Because each assertToast clears the toast record, every wait here sees only the toast
        // from its own press.
        press(R.id.cashier_deposit_amount, "5", R.id.cashier_deposit);
        assertToast(R.string.cashier_deposit_too_small);
        press(R.id.cashier_withdraw_amount, "5", R.id.cashier_withdraw);
        assertToast(R.string.cashier_withdrawal_min_amount);
        press(R.id.cashier_withdraw_amount, "2000", R.id.cashier_withdraw);
        assertToast(R.string.cashier_withdrawal_max_amount);
        // press sets only the fields it is given, so the recipient typed here stays in place for
        // the later presses, which change just the amount.
        press(R.id.cashier_transfer_recipient, "nobody", R.id.cashier_transfer_amount, "5", R.id.cashier_transfer);
        assertToast(R.string.cashier_transfer_user_not_found);
        press(R.id.cashier_transfer_recipient, "bob", R.id.cashier_transfer_amount, "2000", R.id.cashier_transfer);
        assertToast(R.string.cashier_transfer_limit_exceeding);
        // A negative amount gets the same limit-exceeding text as an amount above the balance.
        press(R.id.cashier_transfer_amount, "-3", R.id.cashier_transfer);
        assertToast(R.string.cashier_transfer_limit_exceeding);
        // An empty amount shows no toast; the message goes to the field's error instead.
        press(R.id.cashier_transfer_amount, "", R.id.cashier_transfer);
        EditText amount = cashier.findViewById(R.id.cashier_transfer_amount);
        assertEquals(cashier.getString(R.string.cashier_enter_amount), String.valueOf(amount.getError()));
        // After every refusal the balance still reads $1,000, with the grouping comma that $990
        // and $995 do not need.
        assertTrue(text(R.id.cashier_balances).contains("$1,000"));
    }

    private void transferFiveDollarsToBob() throws InterruptedException {
        press(R.id.cashier_transfer_recipient, "bob", R.id.cashier_transfer_amount, "5", R.id.cashier_transfer);
        assertTrue(host.waitFor(() -> text(R.id.cashier_message).equals("$5 sent to bob"), TIMEOUT_MILLIS));
    }

    /** Types each text into the field before it, then presses the button given last. */
    private void press(Object... fieldsAndTexts) {
        // Stops one element short of the end, so only pairs are filled. With the arguments
        // recipient, "bob", amount, "5", button, fields 0 and 2 get texts and element 4 is
        // clicked. With one argument the loop does not run.
        for (int i = 0; i + 1 < fieldsAndTexts.length; i += 2) {
            ((EditText) cashier.findViewById((Integer) fieldsAndTexts[i])).setText((String) fieldsAndTexts[i + 1]);
        }
        // The last argument must be a view id. An even-length list would make this cast a text to
        // Integer and fail with ClassCastException.
        cashier.findViewById((Integer) fieldsAndTexts[fieldsAndTexts.length - 1]).performClick();
    }

    private void assertToast(int text) throws InterruptedException {
        String expected = cashier.getString(text);
        // The expected text doubles as the assertion message, so a timeout names the toast that
        // never came.
        assertTrue(expected, host.waitFor(() -> expected.equals(ShadowToast.getTextOfLatestToast()), TIMEOUT_MILLIS));
        // The next check waits for a toast of its own.
        ShadowToast.reset();
    }

    /**
     * Assumes the id belongs to a TextView and returns its current text.
     */
    private String text(int id) {
        return ((TextView) cashier.findViewById(id)).getText().toString();
    }
}
