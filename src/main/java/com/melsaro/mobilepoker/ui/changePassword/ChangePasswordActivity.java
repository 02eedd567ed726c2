/*
 * Lets the logged-in member change their password. The fields are looked up once in
 * initActivityViews; submit checks them locally and sends one request. The server's answer comes
 * back through error, where success finishes the activity and failure is written to the message
 * view, while other errors fall through to the base class.
 */
package com.melsaro.mobilepoker.ui.changePassword;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.requests.ChangePasswordRequest;
import com.melsaro.mobilepoker.communication.server.websocket.ErrorType;
import com.melsaro.mobilepoker.theme.ThemeType;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;

/**
 * Change the password of the logged-in member: current, new and confirmed password, checked here
 * first, then sent to the server. Success closes the screen; a failure is shown.
 */
public class ChangePasswordActivity extends StockActivity {

    /**
     * Bound in initActivityViews; submit and error rely on that having run first.
     */
    private EditText currentPassword;
    private EditText newPassword;
    private EditText confirmPassword;
    private TextView messageView;

    @Override
    protected int getLayout(ScreenOrientation screenOrientation) {
        return R.layout.change_password_activity;
    }

    @Override
    protected ThemeType getThemeType() {
        return ThemeType.THEME_WITH_ACTION_BAR;
    }

    @Override
    protected String getPokerTitle() {
        return getResources().getString(R.string.change_password);
    }

    @Override
    protected void initActivityViews(ScreenOrientation screenOrientation, Bundle savedInstanceState) {
        super.initActivityViews(screenOrientation, savedInstanceState);
        currentPassword = findViewById(R.id.change_password_current);
        newPassword = findViewById(R.id.change_password_new);
        confirmPassword = findViewById(R.id.change_password_confirm);
        messageView = findViewById(R.id.change_password_message);
        findViewById(R.id.change_password_submit).setOnClickListener(v -> submit());
    }

    private void submit() {
        String current = currentPassword.getText().toString();
        String password = newPassword.getText().toString();
        // Empty current or new passwords are refused before the mismatch check; the confirm field
        // is only compared, never checked for emptiness on its own.
        if (current.isEmpty() || password.isEmpty()) {
            messageView.setText(R.string.change_password_empty);
        } else if (!password.equals(confirmPassword.getText().toString())) {
            messageView.setText(R.string.change_password_mismatch);
        } else {
            // The old local message is cleared before sending, so a stale warning does not stay up
            // while the server answers.
            messageView.setText(null);
            sendMessage(ChangePasswordRequest.create(current, password));
        }
    }

    @Override
    public void error(ErrorType errorType, String message) {
        // The server reports success as an error type, so the success handling lives here.
        if (errorType == ErrorType.CHANGE_PASSWORD_SUCCESS) {
            Toast.makeText(this, R.string.change_password_success, Toast.LENGTH_LONG).show();
            finish();
        } else if (errorType == ErrorType.CHANGE_PASSWORD_FAIL || errorType == ErrorType.PASSWORD_MISMATCH) {
            messageView.setText(R.string.change_password_fail);
        } else {
            super.error(errorType, message);
        }
    }
}
