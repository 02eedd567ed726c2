/*
 * Runs a two-step sign-in for a forgotten password: the user enters an email, which asks the
 * server for a security code, then enters that code to log in with the SECURITY_CODE login type.
 * The search button's listener hides the email form, shows the code form and sends the code
 * request. The confirm button runs attemptLogin, which shows an authenticating dialog and sends a
 * local login request carrying the email and the code. The result comes back through the
 * SecurityCodeLoginCallback methods: success opens the lobby, and failure closes the dialog and
 * shows a toast.
 */
package com.melsaro.mobilepoker.ui.forgotPassword;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalLoginRequest;
import com.melsaro.mobilepoker.communication.server.messages.data.LoginMessageData;
import com.melsaro.mobilepoker.communication.server.messages.requests.AccountRequestSecurityCodeRequest;
import com.melsaro.mobilepoker.theme.ThemeType;
import com.melsaro.mobilepoker.ui.lobby.LobbyActivity;
import com.melsaro.mobilepoker.ui.service.controlers.SecurityCodeLoginCallback;
import com.melsaro.mobilepoker.ui.stockUI.PokerActivityCreator;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.views.buttons.PokerButton;
import com.melsaro.mobilepoker.ui.views.text.PokerEditText;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;
import com.melsaro.mobilepoker.util.AlertDialogFactory;
import com.melsaro.mobilepoker.util.AlertDialogFragment;
import com.melsaro.mobilepoker.util.AndroidUtil;

public class ForgotPasswordActivity extends StockActivity implements SecurityCodeLoginCallback {

    private PokerEditText email;
    private PokerEditText securityCodeEditText;
    private PokerTextView forgotPassTitle;
    private LinearLayout securityCodeLayout;
    private View emailContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Turned off before super.onCreate runs, so the base class's creation already sees it
        // disabled.
        this.disableLoginCheck();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initActivityViews(ScreenOrientation screenOrientation, Bundle savedInstanceState) {
        super.initActivityViews(screenOrientation, savedInstanceState);
        forgotPassTitle = findViewById(R.id.forgotPassTitle);
        securityCodeLayout = findViewById(R.id.securityCodeLayout);
        forgotPassTitle.setText(getString(R.string.provide_email_for_reset_instructions));
        email = findViewById(R.id.forgotPassEmail);
        securityCodeEditText = findViewById(R.id.securityCodeEditText);
        PokerButton securityCodeButton = findViewById(R.id.confirmSecurityCodeButton);
        emailContainer = findViewById(R.id.forgotPasswordContainerEmail);
        securityCodeButton.setOnClickListener(view -> attemptLogin());
        findViewById(R.id.forgotPassSearch).setOnClickListener(view -> {
            AndroidUtil.hideSoftKeyboard(this);
            // The network check comes before input validation, so with no connection even an empty
            // email gets only the no-connection toast.
            if (!AndroidUtil.isNetworkAvailable(this)) {
                Toast.makeText(this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
                return;
            }
            // Only emptiness is checked; any non-empty text moves on to the code step, whether or
            // not it is a real address.
            if (TextUtils.isEmpty(email.getText().toString())) {
                Toast.makeText(this, R.string.enter_valid_email, Toast.LENGTH_SHORT).show();
            } else {
                // The screen switches to the code step before the request is sent, and nothing
                // here waits for a reply to the code request.
                AndroidUtil.hideView(emailContainer);
                AndroidUtil.showView(securityCodeLayout);
                securityCodeEditText.requestFocus();
                sendMessage(AccountRequestSecurityCodeRequest.create(email.getText().toString()));
                forgotPassTitle.setText(R.string.check_email_and_verify_account);
            }
        });
    }

    private void attemptLogin() {
        AndroidUtil.hideSoftKeyboard(this);

        // Unlike the email step, a missing network here shows a dialog rather than a toast, and no
        // login is attempted.
        if (!AndroidUtil.isNetworkAvailable(this)) {
            AlertDialogFactory.showDialog(this, AlertDialogFactory.NO_NETWORK_TAG, getSupportFragmentManager());
            return;
        }
        // The indeterminate dialog stays up until onLoginFailed cancels it; the success path moves
        // to the lobby without cancelling it here.
        AlertDialogFragment.createIndeterminate(this, getResources().getString(R.string.authenticating),
                AlertDialogFragment.IndeterminateDialogType.AUTHENTICATING);
        // The login goes through sendLocalMessage, not sendMessage. The email is read again from
        // the now hidden email field, and the security code fills the second position.
        sendLocalMessage(LocalLoginRequest.create(email.getText().toString(), securityCodeEditText.getText().toString(),
                LoginMessageData.LoginType.SECURITY_CODE));
    }

    @Override
    protected String getPokerTitle() {
        return getResources().getString(R.string.change_password);
    }

    @Override
    protected int getLayout(ScreenOrientation screenOrientation) {
        return R.layout.forgot_password_layout;
    }

    @Override
    protected ThemeType getThemeType() {
        return ThemeType.THEME_WITH_ACTION_BAR;
    }

    @Override
    public void securityCodeLoginSuccess() {
        startPokerActivity(
                PokerActivityCreator.create(this, LobbyActivity.class)
        );
    }

    @Override
    public void securityCodeLoginFailed() {
        onLoginFailed(getString(R.string.wrong_security_code));
    }

    /**
     * Shared failure path: it cancels the AUTHENTICATING dialog opened in attemptLogin and shows
     * the message as a short toast. The code field keeps its text, so the user can edit it and
     * confirm again.
     */
    private void onLoginFailed(String failedMessage) {
        AlertDialogFragment.cancelIndeterminate(this, AlertDialogFragment.IndeterminateDialogType.AUTHENTICATING);
        Toast.makeText(this, failedMessage, Toast.LENGTH_SHORT).show();
    }
}
