/*
 * Drives the cashier screen. When the game service connects, it fills the balances, the two
 * gateway spinners and the verification status from PokerData; the callback methods then refresh
 * them as server replies arrive. Button taps read typed amounts through the default currency held
 * in the currency field, then send deposit, withdrawal, transfer, identity-document or history
 * requests. The two gateway lists mirror the spinners' items, so a selected position maps back to
 * a gateway id. Errors the cashier knows get its own text before the base class shows them.
 */
package com.melsaro.mobilepoker.ui.cashier;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.PaymentGatewayData;
import com.melsaro.mobilepoker.communication.server.messages.enums.MemberStatus;
import com.melsaro.mobilepoker.communication.server.messages.requests.GatewayPaymentRequest;
import com.melsaro.mobilepoker.communication.server.messages.requests.SubmitGovIdRequest;
import com.melsaro.mobilepoker.communication.server.messages.requests.TransactionsHistoryRequest;
import com.melsaro.mobilepoker.communication.server.messages.requests.TransferMoneyRequest;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CurrencyBalanceData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.DepositInitiateResponseData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.GovIdData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.TransferMoneyData;
import com.melsaro.mobilepoker.communication.server.websocket.ErrorType;
import com.melsaro.mobilepoker.theme.ThemeType;
import com.melsaro.mobilepoker.ui.service.controlers.CashierCallback;
import com.melsaro.mobilepoker.ui.service.controlers.DepositCallback;
import com.melsaro.mobilepoker.ui.service.controlers.GatewayCallback;
import com.melsaro.mobilepoker.ui.service.controlers.TransactionsHistoryCallback;
import com.melsaro.mobilepoker.ui.service.controlers.TransferCallback;
import com.melsaro.mobilepoker.ui.service.controlers.VerifyCallback;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The cashier: the member's balances, kept current; a deposit through a gateway, which opens the
 * gateway's payment page; a withdrawal through a gateway; a transfer to another player; the
 * transaction history and the submission of an identity document. The results come back through
 * the service's controllers, the refusals as errors.
 */
public class CashierActivity extends StockActivity implements CashierCallback, TransactionsHistoryCallback,
        GatewayCallback, DepositCallback, TransferCallback, VerifyCallback {

    /**
     * Kept in the same order as the names in the deposit spinner, so the spinner's selected
     * position indexes this list; showGateways rebuilds it.
     */
    private final List<PaymentGatewayData> depositGateways = new ArrayList<>();
    /**
     * Same as depositGateways, for the withdrawal spinner.
     */
    private final List<PaymentGatewayData> withdrawGateways = new ArrayList<>();
    /**
     * The default currency from the last updateCashier call. Typed amounts are converted through
     * it, history and transfer amounts are formatted with it, and its id is sent with each payment
     * and transfer request.
     */
    private CurrencyData currency;

    @Override
    protected int getLayout(ScreenOrientation screenOrientation) {
        return R.layout.cashier_activity;
    }

    @Override
    protected ThemeType getThemeType() {
        return ThemeType.THEME_WITH_ACTION_BAR;
    }

    @Override
    protected String getPokerTitle() {
        return getResources().getString(R.string.cashier_title);
    }

    @Override
    protected void initActivityViews(ScreenOrientation screenOrientation, Bundle savedInstanceState) {
        super.initActivityViews(screenOrientation, savedInstanceState);
        // Deposit and withdrawal share sendPayment; the boolean tells the request which of the two
        // it is.
        findViewById(R.id.cashier_deposit).setOnClickListener(v ->
                sendPayment(depositGateways, R.id.cashier_deposit_gateway, R.id.cashier_deposit_amount, true));
        findViewById(R.id.cashier_withdraw).setOnClickListener(v ->
                sendPayment(withdrawGateways, R.id.cashier_withdraw_gateway, R.id.cashier_withdraw_amount, false));
        findViewById(R.id.cashier_transfer).setOnClickListener(v -> {
            EditText recipient = findViewById(R.id.cashier_transfer_recipient);
            // readAmount marks the field and returns null when the text is not a number, and then
            // nothing is sent.
            Long amount = readAmount(R.id.cashier_transfer_amount);
            if (amount != null) {
                // The recipient is trimmed of surrounding spaces before it is sent.
                sendMessage(TransferMoneyRequest.create(recipient.getText().toString().trim(), amount, currency.getId()));
            }
        });
        findViewById(R.id.cashier_submit_gov_id).setOnClickListener(v -> {
            EditText documentNumber = findViewById(R.id.cashier_gov_id_number);
            // The document number is sent exactly as typed, without trimming.
            sendMessage(SubmitGovIdRequest.create(documentNumber.getText().toString()));
        });
        findViewById(R.id.cashier_show_history).setOnClickListener(v -> sendMessage(TransactionsHistoryRequest.create()));
    }

    @Override
    protected void onGameServiceConnected(PokerData pokerData) {
        super.onGameServiceConnected(pokerData);
        // The first state comes from PokerData; later server updates arrive through updateCashier
        // and the gateway callbacks, which run the same methods.
        updateCashier(pokerData.getCurrencyBalanceList(), pokerData.getDefaultCurrency());
        showGateways(depositGateways, pokerData.getDepositGateways(), R.id.cashier_deposit_gateway);
        showGateways(withdrawGateways, pokerData.getWithdrawGateways(), R.id.cashier_withdraw_gateway);
        showMemberStatus(pokerData.getMemberProfile().getStatus());
    }

    @Override
    public void updateCashier(List<CurrencyBalanceData> balances, CurrencyData defaultCurrency) {
        // Replaced on every update, so later amount reads and formatting use the newest default
        // currency.
        currency = defaultCurrency;
        List<String> rows = new ArrayList<>();
        if (balances != null) {
            for (CurrencyBalanceData balance : balances) {
                // One line per balance, with currency name, balance type and display value passed
                // to the cashier_balance_row format; a null list leaves the text empty.
                rows.add(getResources().getString(R.string.cashier_balance_row,
                        balance.getCurrencyName(), balance.getType(), balance.getUserFriendlyValue()));
            }
        }
        TextView list = findViewById(R.id.cashier_balances);
        list.setText(TextUtils.join("\n", rows));
    }

    @Override
    public void onDepositGateways(List<PaymentGatewayData> gateways) {
        showGateways(depositGateways, gateways, R.id.cashier_deposit_gateway);
    }

    @Override
    public void onWithdrawGateways(List<PaymentGatewayData> gateways) {
        showGateways(withdrawGateways, gateways, R.id.cashier_withdraw_gateway);
    }

    @Override
    public void onDepositInitiated(DepositInitiateResponseData depositInitiateResponseData) {
        // The payment page opens in a separate web activity, with the server's payment URL passed
        // as an extra under PAYMENT_URL.
        startActivity(new Intent(this, DepositWebActivity.class)
                .putExtra(DepositWebActivity.PAYMENT_URL, depositInitiateResponseData.getPaymentUrl()));
    }

    @Override
    public void onTransferResult(TransferMoneyData transferMoneyData) {
        TextView message = findViewById(R.id.cashier_message);
        // The transferred amount, in minor units, is formatted for display through the current
        // default currency.
        message.setText(getResources().getString(R.string.cashier_transfer_done,
                currency.getUserFriendlyValue(transferMoneyData.getAmount(), true), transferMoneyData.getRecipient()));
    }

    @Override
    public void onGovIdSubmitted(GovIdData govIdData) {
        // The status returned after a document is submitted replaces the verification status
        // shown.
        showMemberStatus(govIdData.getMemberStatus());
    }

    @Override
    public void onTransactionsHistory(List<TransactionsHistoryData> transactions) {
        TextView history = findViewById(R.id.cashier_history);
        // A null list counts as zero, so the header uses the zero plural form and no rows follow.
        int count = transactions != null ? transactions.size() : 0;
        List<String> rows = new ArrayList<>();
        // The header picks its plural form by count and also takes the count as its format
        // argument.
        rows.add(getResources().getQuantityString(R.plurals.cashier_history, count, count));
        String[] types = getResources().getStringArray(R.array.cashier_transaction_types);
        String[] states = getResources().getStringArray(R.array.cashier_transaction_states);
        for (int i = 0; i < count; i++) {
            TransactionsHistoryData transaction = transactions.get(i);
            // Type and status values index the string arrays directly; for example, type 1 shows
            // the second entry of cashier_transaction_types.
            rows.add(getResources().getString(R.string.cashier_history_row, transaction.getDate(),
                    types[transaction.getType()], currency.getUserFriendlyValue(transaction.getAmount(), true),
                    states[transaction.getStatus()]));
        }
        history.setText(TextUtils.join("\n", rows));
    }

    /**
     * The cashier's refusals and notifications are shown with the cashier's own text.
     */
    @Override
    public void error(ErrorType errorType, String message) {
        // A result of 0 means the type has no cashier text, and the server's message is passed on
        // unchanged.
        int text = cashierErrorText(errorType);
        super.error(errorType, text != 0 ? getResources().getString(text) : message);
    }

    private int cashierErrorText(ErrorType errorType) {
        // Maps deposit, withdrawal, verification and transfer error types to cashier strings;
        // WITHDRAW_REQUEST_SENT is a notice that arrives through this same error path.
        switch (errorType) {
            case DEPOSIT_REQUEST_AMOUNT_TOO_SMALL:
                return R.string.cashier_deposit_too_small;
            case DEPOSIT_REQUEST_AMOUNT_TOO_BIG:
                return R.string.cashier_deposit_too_big;
            case DEPOSIT_REQUEST_RESTRICTED:
                return R.string.cashier_deposit_restricted;
            case WITHDRAWAL_IN_PROGRESS:
                return R.string.cashier_withdrawal_in_progress;
            case WITHDRAWAL_MIN_AMOUNT:
                return R.string.cashier_withdrawal_min_amount;
            case WITHDRAWAL_MAX_AMOUNT:
                return R.string.cashier_withdrawal_max_amount;
            case WITHDRAW_REQUEST_SENT:
                return R.string.cashier_withdraw_request_sent;
            case WITHDRAW_REQUEST_ERROR:
                return R.string.cashier_withdraw_request_error;
            case ACCOUNT_NOT_VERIFIED:
                return R.string.cashier_account_not_verified;
            case TRANSFER_P2P_DISABLED:
                return R.string.cashier_transfer_disabled;
            case TRANSFER_P2P_LIMIT_EXCEEDING:
                return R.string.cashier_transfer_limit_exceeding;
            case TRANSFER_P2P_USER_NOT_FOUND:
                return R.string.cashier_transfer_user_not_found;
            default:
                // Any other type returns 0, which error treats as no cashier text.
                return 0;
        }
    }

    /**
     * Asks for a deposit or a withdrawal of the amount typed, through the gateway chosen.
     */
    private void sendPayment(List<PaymentGatewayData> gateways, int gatewayId, int amountId, boolean deposit) {
        Spinner gatewaySpinner = findViewById(gatewayId);
        Long amount = readAmount(amountId);
        // Nothing is sent when there is no gateway to choose or the amount is not a number. The
        // empty check also keeps the spinner position from indexing an empty list.
        if (gateways.isEmpty() || amount == null) {
            return;
        }
        // The spinner position maps to the gateway at the same index, because showGateways fills
        // both from one list in the same order.
        int gateway = gateways.get(gatewaySpinner.getSelectedItemPosition()).getId();
        // Deposits and withdrawals use one request type, told apart by the deposit flag.
        sendMessage(GatewayPaymentRequest.create(gateway, amount, currency.getId(), deposit));
    }

    /**
     * The amount typed, in minor units of the default currency, or null (the field then says so)
     * when it is not a number.
     */
    private Long readAmount(int amountId) {
        EditText amount = findViewById(amountId);
        try {
            // The typed decimal is parsed and then converted by the currency; for example, "12.50"
            // becomes 12.5 before it is turned into minor units.
            return currency.getValueFromUserFriendly(Double.parseDouble(amount.getText().toString().trim()));
        } catch (NumberFormatException e) {
            amount.setError(getResources().getString(R.string.cashier_enter_amount));
            return null;
        }
    }

    private void showGateways(List<PaymentGatewayData> shown, List<PaymentGatewayData> gateways, int spinnerId) {
        // Clearing first means a null gateway list leaves both this list and the spinner empty,
        // which sendPayment then treats as no gateway.
        shown.clear();
        List<String> names = new ArrayList<>();
        if (gateways != null) {
            shown.addAll(gateways);
            for (PaymentGatewayData gateway : gateways) {
                names.add(gateway.getName());
            }
        }
        Spinner spinner = findViewById(spinnerId);
        // A new adapter each time, so the spinner shows exactly the names just copied.
        spinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, names));
    }

    private void showMemberStatus(int memberStatus) {
        TextView status = findViewById(R.id.cashier_verification_status);
        // Any status other than VERIFIED or PENDING shows as unverified.
        MemberStatus value = MemberStatus.getByValue(memberStatus);
        if (value == MemberStatus.VERIFIED) {
            status.setText(R.string.verified);
        } else if (value == MemberStatus.PENDING) {
            status.setText(R.string.verification_pending);
        } else {
            status.setText(R.string.unverified);
        }
    }
}
