package com.melsaro.mobilepoker.ui.stockUI;

import android.annotation.SuppressLint;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalUserInteractionNavigationData;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalUserInteractionRequest;
import com.melsaro.mobilepoker.theme.ThemeType;

/**
 * A screen with a title bar that shows a web page of the game's site inside the app. The page
 * can report a finished registration by calling {@code PokerApp.registrationSuccess()}, which
 * takes the user back through the launch screen to the login with the success message.
 */
public abstract class WebViewActivity extends StockActivity {

    private static final String JAVASCRIPT_INTERFACE_NAME = "PokerApp";

    @Override
    protected int getLayout(ScreenOrientation screenOrientation) {
        return R.layout.web_view_activity;
    }

    @Override
    protected ThemeType getThemeType() {
        return ThemeType.THEME_WITH_ACTION_BAR;
    }

    @Override
    protected boolean shouldEnableImmersiveMode() {
        return false;
    }

    /**
     * Links followed on the page stay in the app's web view.
     */
    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    protected void loadWebView(String url) {
        WebView webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.addJavascriptInterface(new PageInterface(), JAVASCRIPT_INTERFACE_NAME);
        webView.loadUrl(url);
    }

    /**
     * What the page may call; the calls arrive on a background thread.
     */
    private class PageInterface {

        @JavascriptInterface
        public void registrationSuccess() {
            runOnUiThread(() -> sendLocalMessage(LocalUserInteractionRequest.navigate(
                    LocalUserInteractionNavigationData.NavigationItemType.LAUNCHER_ACTIVITY_REGISTRATION_SUCCESS)));
        }
    }
}
