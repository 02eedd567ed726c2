/*
 * Offers a fixed set of exclusion periods in a spinner and sends the chosen number of days to the
 * server on confirm. The server's confirmation arrives through onSelfExcluded, which shows the
 * done text and asks locally for a logout.
 */
package com.melsaro.mobilepoker.ui.selfExclude;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalLogoutRequest;
import com.melsaro.mobilepoker.communication.server.messages.requests.SelfExcludeRequest;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.SelfExcludeData;
import com.melsaro.mobilepoker.theme.ThemeType;
import com.melsaro.mobilepoker.ui.service.controlers.SelfExclusionCallback;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;

/**
 * Self-exclusion: the member picks a period and confirms; once the server confirms, the screen
 * says so and the member is logged out.
 */
public class SelfExcludeActivity extends StockActivity implements SelfExclusionCallback {

    /** The periods offered, in days. */
    private static final int[] PERIOD_DAYS = {1, 7, 30, 90, 180, 365};

    /**
     * Its positions match PERIOD_DAYS one for one, so the selected position gives the number of
     * days sent.
     */
    private Spinner periodSpinner;
    private TextView messageView;

    @Override
    protected int getLayout(ScreenOrientation screenOrientation) {
        return R.layout.self_exclude_activity;
    }

    @Override
    protected ThemeType getThemeType() {
        return ThemeType.THEME_WITH_ACTION_BAR;
    }

    @Override
    protected String getPokerTitle() {
        return getResources().getString(R.string.self_exclusion_title);
    }

    @Override
    protected void initActivityViews(ScreenOrientation screenOrientation, Bundle savedInstanceState) {
        super.initActivityViews(screenOrientation, savedInstanceState);
        periodSpinner = findViewById(R.id.self_exclude_period);
        messageView = findViewById(R.id.self_exclude_message);
        String[] periods = new String[PERIOD_DAYS.length];
        for (int i = 0; i < PERIOD_DAYS.length; i++) {
            // The plural form follows the day count, so 1 and 7 can read as day and days.
            periods[i] = getResources().getQuantityString(R.plurals.self_exclude_days, PERIOD_DAYS[i], PERIOD_DAYS[i]);
        }
        periodSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, periods));
        findViewById(R.id.self_exclude_confirm).setOnClickListener(v ->
                sendMessage(SelfExcludeRequest.create(PERIOD_DAYS[periodSpinner.getSelectedItemPosition()])));
    }

    @Override
    public void onSelfExcluded(SelfExcludeData selfExcludeData) {
        messageView.setText(R.string.self_exclude_done);
        // The text is set first and the logout is then requested locally; nothing here waits
        // between the two.
        sendLocalMessage(LocalLogoutRequest.create());
    }
}
