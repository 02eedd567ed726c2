/*
 * Collects a support message and hands it to an e-mail app. The send button trims the text and
 * refuses empty input with a field error; otherwise it starts a mailto intent with the screen
 * title as the subject and the message as the body.
 */
package com.melsaro.mobilepoker.ui.contactUs;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.theme.ThemeType;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;

/**
 * Contact support: the user writes a message, and Send opens it in an e-mail app.
 */
public class ContactUsActivity extends StockActivity {

    @Override
    protected int getLayout(ScreenOrientation screenOrientation) {
        return R.layout.contact_us_activity;
    }

    @Override
    protected ThemeType getThemeType() {
        return ThemeType.THEME_WITH_ACTION_BAR;
    }

    @Override
    protected String getPokerTitle() {
        return getResources().getString(R.string.contact_us_title);
    }

    @Override
    protected void initActivityViews(ScreenOrientation screenOrientation, Bundle savedInstanceState) {
        super.initActivityViews(screenOrientation, savedInstanceState);
        EditText messageField = findViewById(R.id.contact_us_message);
        findViewById(R.id.contact_us_send).setOnClickListener(v -> {
            String message = messageField.getText().toString().trim();
            // The text is trimmed first, so a message of only spaces counts as empty.
            if (message.isEmpty()) {
                messageField.setError(getResources().getString(R.string.contact_us_empty));
                return;
            }
            // ACTION_SENDTO with a bare mailto: URI reaches only apps that handle mailto; no
            // recipient is set, so the user supplies one in the mail app.
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
            intent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.contact_us_title));
            intent.putExtra(Intent.EXTRA_TEXT, message);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, R.string.contact_us_no_mail_app, Toast.LENGTH_LONG).show();
            }
        });
    }
}
