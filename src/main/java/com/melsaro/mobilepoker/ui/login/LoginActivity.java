/*
 * Runs the login screen. Once the game service connects, it applies the server settings to the
 * sign-up, forgot-password, terms and beta views and asks whether a user is already logged in. It
 * then either starts the update flow, when the server reports a newer version code, or sets up
 * biometrics. A login from the button, the keyboard's done action or a successful biometric check
 * goes through login(), which sends a local login request. The reply returns through onAppReady,
 * which opens the lobby, or through loginFailed, which re-enables the button. Download progress
 * and install results come back through the installer and dialog callbacks.
 */
package com.melsaro.mobilepoker.ui.login;

import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.melsaro.mobilepoker.BuildConfig;
import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.biometric.PokerBiometricCallback;
import com.melsaro.mobilepoker.biometric.PokerBiometricManager;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalCheckIfUserIsLoggedInRequest;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalKillAppRequest;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalLoginRequest;
import com.melsaro.mobilepoker.communication.server.messages.data.LoginMessageData;
import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.communication.server.websocket.ErrorType;
import com.melsaro.mobilepoker.installers.AppUpdateManager;
import com.melsaro.mobilepoker.installers.InstallerCallback;
import com.melsaro.mobilepoker.installers.InstallerPhase;
import com.melsaro.mobilepoker.theme.ThemeType;
import com.melsaro.mobilepoker.ui.forgotPassword.ForgotPasswordActivity;
import com.melsaro.mobilepoker.ui.lobby.LobbyActivity;
import com.melsaro.mobilepoker.ui.service.controlers.AppIsReadyCallback;
import com.melsaro.mobilepoker.ui.service.controlers.CheckIfUserIsLoggedInCallback;
import com.melsaro.mobilepoker.ui.service.controlers.LoginFailedCallback;
import com.melsaro.mobilepoker.ui.service.controlers.ReinstallCallback;
import com.melsaro.mobilepoker.ui.service.data.PokerConnectionImpl;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.PokerActivityCreator;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.views.buttons.PokerButton;
import com.melsaro.mobilepoker.ui.views.text.PokerEditText;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;
import com.melsaro.mobilepoker.util.AlertDialogFactory;
import com.melsaro.mobilepoker.util.AlertDialogFragment;
import com.melsaro.mobilepoker.util.AndroidUtil;

/**
 * Class handling the login activity, this is the first activity shown when the app is started.
 */
public class LoginActivity extends StockActivity implements AppIsReadyCallback, ReinstallCallback, ActivityCompat.OnRequestPermissionsResultCallback, LoginFailedCallback, CheckIfUserIsLoggedInCallback, PokerBiometricCallback, AlertDialogFragment.AlertDialogCallback, InstallerCallback {

    private static final String TAG = "LoginActivity";
    /**
     * The progress tag is used both to show the download dialog and to find and cancel it on
     * install cancel, error or finish, so all of these must use the same tag.
     */
    private static final String VERSION_DIALOG_TAG = TAG + "_version";
    private static final String PROGRESS_DIALOG_TAG = TAG + "_progress";


    private PokerEditText userName;
    private PokerEditText password;
    private PokerButton login;
    private CheckBox rememberMe;
    private final LanguageViewController languageViewController = new LanguageViewController();

    /**
     * Created only when a download runs in the foreground or a resumed download is unfinished;
     * onInstallProgress skips updates while it is null.
     */
    private AlertDialogFragment progressDialog;
    private final LoginSharedPreferences loginSharedPreferences = new LoginSharedPreferences();
    /**
     * Stays null until the server reports a newer version or onReinstall runs;
     * onPositiveButtonClick and onStop check for null, but the second-positive and finish
     * callbacks assume it is set.
     */
    private AppUpdateManager appUpdateManager;
    private final PokerBiometricManager pokerBiometricManager = new PokerBiometricManager();
    /**
     * True only when the server enables biometrics and the device supports them; error() reads it
     * to re-run biometric setup on reconnection, and onAppReady reads it to decide whether to
     * store the password.
     */
    private boolean biometricsSupported = false; // used for keeping track when a "network lost" will still allow biometrics

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        disableLoginCheck();
        super.onCreate(savedInstanceState);

        setVolumeControlStream(AudioManager.STREAM_MUSIC); //change buttons adjust volume of music control
        // Clears keep-screen-on so the display may sleep while this screen is idle.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void setBackground(ScreenOrientation orientation) {
        // The orientation is ignored, so both layouts get the same background drawable.
        Drawable bg = getResources().getDrawable(R.drawable.sign_up_bg);
        getRootView().setBackground(bg);
    }

    @Override
    protected void initActivityViews(ScreenOrientation orientation, @Nullable Bundle savedInstanceState) {
        super.initActivityViews(orientation, savedInstanceState);

        userName = findViewById(R.id.input_user_name);
        password = findViewById(R.id.input_password);

        // if the user has signed in before set the username (email) to the one from the shared
        // preferences.
        userName.setText(loginSharedPreferences.getUserName(this));
        // Moves the cursor past the restored name so typing appends to it instead of inserting at
        // position 0.
        userName.setSelection(userName.getText().length());

        // this listener is for login with enter, hit the enter button and login immediately
        password.setOnEditorActionListener((textView, id, keyEvent) -> {
            boolean handled = false;
            // Only the done action starts a login; any other action returns false so the default
            // editor handling still runs.
            if (id == EditorInfo.IME_ACTION_DONE) {
                login(false);
                handled = true;
            }
            return handled;
        });

        login = findViewById(R.id.btn_login);
        // A forced update replaces this listener in startUpdateFlow, so the button then drives the
        // update instead of logging in.
        login.setOnClickListener(view -> login(false)); // click sign in button, authenticate user

        rememberMe = findViewById(R.id.remember_me);

        //make urls clickable
        PokerTextView termsAndConditionsPokerTextView = findViewById(R.id.terms_and_conditions_link);
        // Without this movement method the anchor that handleTermsAndConditions puts in this view
        // would not respond to taps.
        termsAndConditionsPokerTextView.setMovementMethod(LinkMovementMethod.getInstance());

        PokerTextView appVersionText = findViewById(R.id.loginAppVersion);
        appVersionText.setText(BuildConfig.APP_VERSION);
    }

    @Override
    public void initControllers(ScreenOrientation screenOrientation, PokerData pokerData) {
        super.initControllers(screenOrientation, pokerData);

        SettingsData settingsData = pokerData.getSettings();
        languageViewController.init(getRootView(), this, settingsData.getDefaultLanguage(), settingsData.getLanguages());
        pokerBiometricManager.init(this, this);
    }

    @Override
    public void error(ErrorType errorType, String message) {
        super.error(errorType, message);

        // A lost connection while a login is in flight (button disabled) resets the screen; a
        // restored connection re-runs biometric setup only if biometrics were active before.
        if (errorType == ErrorType.CONNECTION_LOST_UI && !login.isEnabled()) {
            loginFailed();
        } else if (errorType == ErrorType.CONNECTION_RETRIEVED_UI && biometricsSupported) {
            initBiometrics(true);
        }
    }

    // callback when the user is logged in and the app is ready
    @Override
    public void onAppReady() {
        // Reached from the service callback and from a LOGGED_IN status check. The username is
        // stored on every successful login so the next launch prefills it.
        loginSharedPreferences.setUserName(this, userName.getText().toString());

        // check if logging in using the "remember me" checkbox or biometrics
        if (rememberMe.isChecked() || (!TextUtils.isEmpty(password.getText()) && biometricsSupported)) {
            loginSharedPreferences.setPassword(this, password.getText().toString());
        }
        startPokerActivity(PokerActivityCreator.create(this, LobbyActivity.class));
        // Finishing removes the login screen from the back stack once the lobby starts.
        finish();
    }

    // callback when login success, do reinstall if app is not up to date
    @Override
    public void onReinstall(@NonNull final String url, final boolean force) {
        // Reuses the manager created in onGameServiceConnected if one exists; in that case the new
        // force value reaches only startUpdateFlow, not the manager.
        if (appUpdateManager == null) {
            appUpdateManager = new AppUpdateManager(this, this, force);
        }
        startUpdateFlow(url, force);
    }

    @Override
    public void onLoginFailed(final int errorCode, final String errorMessage) {
        loginFailed();
    }

    @Override
    public void onCheckIfUserIsLoggedInResponse(PokerConnectionImpl.LoginStatus loginStatus) {
        // Any status other than these three leaves the screen unchanged.
        if (loginStatus == PokerConnectionImpl.LoginStatus.LOGIN_STATUS_LOGGED_IN) {
            onAppReady();
        } else if (loginStatus == PokerConnectionImpl.LoginStatus.LOGIN_STATUS_LOGGED_OUT) {
            loginFailed();
        } else if (loginStatus == PokerConnectionImpl.LoginStatus.LOGIN_STATUS_IN_PROGRESS) {
            AlertDialogFragment.createIndeterminate(this, getResources().getString(R.string.authenticating), AlertDialogFragment.IndeterminateDialogType.AUTHENTICATING);

            // a login is already in progress, cancel biometrics mechanism
            pokerBiometricManager.cancel();
        }
    }

    /**
     * Occurs when the login attempt fails, we need to reset the button and close the authenticating dialog.
     */
    private void loginFailed() {
        // Re-enabling the button lifts the guard in login(), so the user can try again.
        login.setEnabled(true);
        AlertDialogFragment.cancelIndeterminate(this, AlertDialogFragment.IndeterminateDialogType.AUTHENTICATING);
    }

    // shows the update dialog unless a pending install can be resumed
    private void startUpdateFlow(final @NonNull String url, final boolean force) {
        if (force) {
            // With a forced update, the login button no longer logs in: it offers the install when
            // the file is already downloaded, or restarts this flow otherwise.
            login.setOnClickListener(v -> {
                if (appUpdateManager.isAppDownloaded(this)) {
                    showInstallDialog(true);
                } else {
                    startUpdateFlow(url, true);
                }
            });
        }

        // When nothing can be resumed, the version dialog is shown with the URL as its tag. The
        // dialog callbacks receive that tag back and pass it to startInstall as the download URL.
        if (!appUpdateManager.resumeInstall(this, url)) {
            createVersionDialog(url, force).show(getSupportFragmentManager(), VERSION_DIALOG_TAG);
        }
    }

    @Override
    public void onGameServiceConnected(PokerData pokerData) {
        super.onGameServiceConnected(pokerData);

        handleRegistrationSuccessful(pokerData.getSettings().isEmailMustBeVerified());
        handleTermsAndConditions(pokerData.getSettings().shouldShowTermsAndConditions(), pokerData.getSettings().getTermsAndConditionsLink());
        handleBetaBanner(pokerData.getSettings().isVersionBeta());
        handleForgotPassword(pokerData.getSettings().shouldShowForgotPassword());
        handleSignUp(pokerData.getSettings().shouldShowSignUp());

        // The answer arrives in onCheckIfUserIsLoggedInResponse.
        sendLocalMessage(LocalCheckIfUserIsLoggedInRequest.create());

        // compare against the version code of this build
        if (pokerData.getAppUpdateData().getAppVersion() > BuildConfig.VERSION_CODE) {
            // A fresh manager is built here, and cleanUp runs on it before the flow starts.
            appUpdateManager = new AppUpdateManager(this, this, pokerData.getAppUpdateData().isForce());
            appUpdateManager.cleanUp(this);
            startUpdateFlow(pokerData.getAppUpdateData().getUrl(), pokerData.getAppUpdateData().isForce());
        } else {
            initBiometrics(pokerData.getSettings().useBiometrics());
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        if (appUpdateManager != null) {
            appUpdateManager.onStop(this);
        }
    }

    @Override
    protected void onDestroy() {
        if (pokerBiometricManager != null) {
            pokerBiometricManager.onDestroy();
        }

        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Pressing back on this screen also asks the service to kill the app before the default
        // back handling closes the activity.
        sendLocalMessage(LocalKillAppRequest.create());
        super.onBackPressed();
    }

    @Override
    protected boolean shouldEnableImmersiveMode() {
        return false;
    }

    /**
     * Must be overwritten to indicate the them for the activity.
     *
     * @return The ThemeType enum.
     */
    @Override
    protected ThemeType getThemeType() {
        return ThemeType.THEME_NO_ACTION_BAR;
    }

    @Override
    protected int getLayout(ScreenOrientation screenOrientation) {
        return R.layout.login_activity;
    }

    // biometrics methods

    private void initBiometrics(boolean enableBiometrics) {
        // These locals shadow the fields of the same name, so the view fields are reached through
        // this.
        String userName = loginSharedPreferences.getUserName(this);
        String password = loginSharedPreferences.getPassword(this);
        boolean biometricSupport = pokerBiometricManager.isSupported(this);

        biometricsSupported = enableBiometrics && biometricSupport;

        // Without biometrics, the screen falls back to remember-me: the stored password (possibly
        // empty) is restored, and the box is checked only if a password came back. Unchecking the
        // box erases the stored password at once, not at the next login.
        if (!biometricSupport || !enableBiometrics) {
            this.password.setText(password);
            rememberMe.setVisibility(View.VISIBLE);
            rememberMe.setChecked(!TextUtils.isEmpty(this.password.getText()));
            rememberMe.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (!isChecked) {
                    loginSharedPreferences.setPassword(this, "");
                }
            });
        } else if (login.isEnabled() && !TextUtils.isEmpty(userName) && !TextUtils.isEmpty(password)) {
            pokerBiometricManager.login(this);
        }
    }

    private void handleForgotPassword(boolean showForgotPassword) {
        PokerTextView forgotPassword = findViewById(R.id.link_forgot_password);
        if (showForgotPassword) {
            forgotPassword.setVisibility(View.VISIBLE);
            // Hidden links get no listener, so only the visible state can start the
            // forgot-password screen.
            forgotPassword.setOnClickListener(view -> changePassword()); // click forgot password
        } else {
            forgotPassword.setVisibility(View.GONE);
        }
    }

    private void handleSignUp(boolean signUp) {
        PokerTextView signUpView = findViewById(R.id.btn_sign_up);
        if (signUp) {
            signUpView.setVisibility(View.VISIBLE);
            signUpView.setOnClickListener(view -> startPokerActivity(PokerActivityCreator.create(this, SignUpWebActivity.class))); // click signup button
        } else {
            signUpView.setVisibility(View.GONE);
        }
    }

    private void handleBetaBanner(boolean versionBeta) {
        findViewById(R.id.betaVersionImageView).setVisibility(versionBeta ? View.VISIBLE : View.GONE);
    }

    /**
     * @param visibility         Flag to check if the terms and condition link should be shown.
     * @param termsAndConditions The terms and conditions link. Can be null if there is no link.
     */
    private void handleTermsAndConditions(boolean visibility, String termsAndConditions) {
        PokerTextView termsAndConditionsLink = findViewById(R.id.terms_and_conditions_link);
        // A non-empty link is wrapped in an HTML anchor and parsed. A null or empty link falls
        // back to a string resource. Visibility is controlled only by the flag, whether or not a
        // link exists.
        if (!TextUtils.isEmpty(termsAndConditions)) {
            String link = "<a href='" + termsAndConditions + "'>Terms &amp; Conditions</a>.";
            termsAndConditionsLink.setText(Html.fromHtml(link));
        } else {
            termsAndConditionsLink.setText(R.string.terms_and_conditions_link);
        }
        termsAndConditionsLink.setVisibility(visibility ? View.VISIBLE : View.GONE);
        findViewById(R.id.terms_and_conditions_label).setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    private void handleRegistrationSuccessful(boolean isEmailMustBeVerified) {
        // Show the registration success dialog only once.
        if (getIntent().getBooleanExtra("SHOW_SUCCESS_REGISTRATION", false)) {
            // Resetting the extra on this intent means later calls with the same intent skip the
            // dialog.
            getIntent().putExtra("SHOW_SUCCESS_REGISTRATION", false);
            AlertDialogFactory.showDialog(this, AlertDialogFactory.REGISTRATION_SUCCESS_TAG, getSupportFragmentManager(), isEmailMustBeVerified);
        }
    }

    /**
     * Checks the login fields and tries to authenticate the user.
     */
    private void login(boolean isBiometric) {

        // The button's enabled state is the reentry guard. Each early return re-enables it; after
        // the request is sent it stays disabled until loginFailed runs or the activity finishes.
        if (login.isEnabled()) {
            login.setEnabled(false);
            AndroidUtil.hideSoftKeyboard(this);
            if (!AndroidUtil.isNetworkAvailable(this)) {
                AlertDialogFactory.showDialog(this, AlertDialogFactory.NO_NETWORK_TAG, getSupportFragmentManager());
                login.setEnabled(true);
                return;
            }

            if (!validate(isBiometric)) {
                login.setEnabled(true);
                return;
            }

            AlertDialogFragment.createIndeterminate(this, getResources().getString(R.string.authenticating), AlertDialogFragment.IndeterminateDialogType.AUTHENTICATING);
            // A biometric login sends the stored password, because biometricsSuccessful emptied
            // the field. Both paths send the PASSWORD login type.
            sendLocalMessage(LocalLoginRequest.create(userName.getText().toString(), isBiometric ? loginSharedPreferences.getPassword(this) : password.getText().toString(), LoginMessageData.LoginType.PASSWORD));
        }
    }

    /**
     * Starts the changePassword activity.
     */
    private void changePassword() {
        // Without a network the dialog is shown and the forgot-password screen is not opened.
        if (!AndroidUtil.isNetworkAvailable(this)) {
            AlertDialogFactory.showDialog(this, AlertDialogFactory.NO_NETWORK_TAG, getSupportFragmentManager());
            return;
        }

        startPokerActivity(PokerActivityCreator.create(this, ForgotPasswordActivity.class));
    }

    /**
     * Validates the login and password fields before trying to authenticate.
     */
    private boolean validate(boolean isBiometric) {
        String user = userName.getText().toString();
        String pass = password.getText().toString();
        boolean valid = true;

        // Both checks run, so both errors can show at once. For example, an empty user and an
        // empty password without biometrics mark both fields and return false.
        if (TextUtils.isEmpty(user)) {
            userName.setError(getResources().getString(R.string.invalid_user_name));
            valid = false;
        }

        // A biometric login skips the password check, since the field is empty by design.
        if (TextUtils.isEmpty(pass) && !isBiometric) {
            password.setError(getResources().getString(R.string.invalid_password));
            valid = false;
        }

        return valid;
    }

    // BIOMETRICS START

    @Override
    public void biometricsSuccessful() {
        // Clearing the field keeps the stored password out of view, and it makes onAppReady see an
        // empty field so the password is not stored again.
        password.setText("");
        login(true);
    }

    @Override
    public void biometricsCanceledByUser() {

    }

    @Override
    public void biometricsError(String errorMessage) {

    }

    //BIOMETRIC END

    // UPDATE INSTALL DIALOGS
    private AlertDialogFragment createProgressDialog() {
        AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder();

        // A determinate dialog, so onInstallProgress can set its percentage.
        return builder.setTitle(getResources().getString(R.string.app_downloading)).setIsProgressDialog(true).setIsIndeterminate(false).build();
    }

    private AlertDialogFragment createVersionDialog(@NonNull final String url, final boolean force) {
        // A forced dialog cannot be cancelled and offers only a second-positive download button.
        // The optional dialog adds Later, download now (second positive, with progress) and
        // download in background (positive).
        AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder().setMessage(getResources().getString(force ? R.string.version_dialog_message : R.string.version_dialog_message_optional)).setTitle(getResources().getString(R.string.version_title)).setCancelable(!force).setTag(url);

        if (!force) {
            builder.setNegativeBtnString(R.string.later);
            builder.setSecondPositiveBtnString(R.string.download_now);
            builder.setPositiveBtnString(R.string.download_app_background);
        } else {
            builder.setSecondPositiveBtnString(R.string.download_app);
        }

        return builder.build();
    }

    @Override
    public void onPositiveButtonClick(String tag) {
        // The positive button exists only on the optional dialog. It starts the install with the
        // flag set to true and opens no progress dialog.
        if (appUpdateManager != null) {
            appUpdateManager.startInstall(this, tag, true);
        }
    }

    @Override
    public void onSecondPositiveButtonClick(String tag) {
        // The progress dialog is shown before the install starts, so progress callbacks have a
        // target.
        progressDialog = createProgressDialog();
        progressDialog.show(getSupportFragmentManager(), PROGRESS_DIALOG_TAG);
        appUpdateManager.startInstall(this, tag, false);
    }

    @Override
    public void onInstallCanceled(@NonNull String tag) {
        AlertDialogFragment.cancel(getSupportFragmentManager(), PROGRESS_DIALOG_TAG);
    }

    @Override
    public void onInstallProgress(@NonNull String tag, int progress, InstallerPhase installerPhase) {
        if (progressDialog != null) {
            progressDialog.updateProgress(progress);
        }
    }

    @Override
    public void onInstallResume(@NonNull String tag, boolean isFileDownloadCompleted) {
        // A resume with the file already downloaded needs no progress dialog.
        if (!isFileDownloadCompleted) {
            progressDialog = createProgressDialog();
            progressDialog.show(getSupportFragmentManager(), PROGRESS_DIALOG_TAG);
        }
    }

    @Override
    public void onInstallError(@NonNull String tag, @NonNull Exception e) {
        AlertDialogFragment.cancel(getSupportFragmentManager(), PROGRESS_DIALOG_TAG);
        // The progress dialog is closed and the exception is sent to Crashlytics; the screen shows
        // no error to the user.
        FirebaseCrashlytics.getInstance().recordException(e);
    }

    @Override
    public void onInstallFinished(@NonNull String tag) {
        // The manager's own force flag decides whether the install dialog is forced, not the value
        // passed to the latest onReinstall.
        showInstallDialog(appUpdateManager.isForce());
    }

    @Override
    protected void showInstallDialog(boolean force) {
        // The progress dialog is closed before the base install dialog is shown, so the two do not
        // overlap.
        AlertDialogFragment.cancel(getSupportFragmentManager(), PROGRESS_DIALOG_TAG);
        super.showInstallDialog(force);
    }
}
