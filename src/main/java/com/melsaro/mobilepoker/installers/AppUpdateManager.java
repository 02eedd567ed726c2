/*
 * Runs an app update download through PokerDownloadManger under one fixed download name and relays
 * its events to the caller. Each constructor stores the caller's callback and an empty anonymous
 * implementation of the other callback type, so every event method can call both without null
 * checks. A caller starts with startInstall or resumeInstall, may then read the finished file's
 * Uri or path, and calls cleanUp and onStop when done. The isForce flag is handed to
 * onDownloadComplete and exposed through isForce().
 */
package com.melsaro.mobilepoker.installers;

import android.content.Context;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.melsaro.mobilepoker.BuildConfig;
import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.downloader.DownloadProgress;
import com.melsaro.mobilepoker.downloader.PokerDownloadManger;

public class AppUpdateManager implements DownloadProgress {

    private final boolean isForce;
    private final InstallerCallback installerCallback;
    private final AppUpdateCallback appUpdateCallback;
    private final PokerDownloadManger pokerDownloadManger;
    /**
     * Because the name comes from the build's app version, every instance in the same build uses
     * the same key, which is how resumeInstall and isAppDownloaded find a download started
     * earlier.
     */
    private static final String DOWNLOAD_NAME = BuildConfig.APP_VERSION;

    public AppUpdateManager(Context context, InstallerCallback callback, boolean isForce) {
        this.pokerDownloadManger = new PokerDownloadManger(context,this);
        this.installerCallback = callback;
        this.appUpdateCallback = new AppUpdateCallback() {}; // just a empty
        this.isForce = isForce;
    }

    public AppUpdateManager(FragmentActivity activity, AppUpdateCallback callback, boolean isForce) {
        this.pokerDownloadManger = new PokerDownloadManger(activity,this);
        this.appUpdateCallback = callback;
        // Creating these with an empty body compiles only because neither callback interface has
        // abstract methods, so calls on the placeholder do whatever the interface defaults do.
        this.installerCallback = new InstallerCallback() {};
        this.isForce = isForce;
    }

    public boolean isForce() {
        return isForce;
    }

    public void startInstall(FragmentActivity activity, String downloadUrl, boolean silentDownload) {
        pokerDownloadManger.startDownload(downloadUrl, activity, DOWNLOAD_NAME, silentDownload, PokerDownloadManger.FolderType.APP_UPDATE, activity.getString(R.string.app_downloading));
    }

    public boolean resumeInstall(FragmentActivity activity,String downloadUrl) {
        // When a download with this name is running, the call restarts it in the same silent mode
        // it had and returns true. Otherwise it returns whether a finished file already exists, so
        // false means there is nothing to resume and nothing downloaded.
        if(pokerDownloadManger.isDownloadRunning(activity, DOWNLOAD_NAME)) {
            boolean isSilentDownload = pokerDownloadManger.isDownloadSilent(activity, DOWNLOAD_NAME);
            startInstall(activity, downloadUrl, isSilentDownload);
            return true;

        } else {
            return pokerDownloadManger.isDownloadFinished(activity, DOWNLOAD_NAME, PokerDownloadManger.FolderType.APP_UPDATE);
        }
    }

    public void cleanUp(FragmentActivity activity) {
        pokerDownloadManger.doCleanUp(activity,DOWNLOAD_NAME, false);
    }

    public Uri getUriForDownloadedFile(FragmentActivity activity) {
        return pokerDownloadManger.getUriForDownloadedFile(activity,DOWNLOAD_NAME);
    }

    public String getFilePathForDownloadedFile(FragmentActivity activity) {
        return pokerDownloadManger.getFilePathForDownloadedFile(activity,DOWNLOAD_NAME);
    }

    public void onStop(Context context) {
        pokerDownloadManger.onStop(context);
    }

    // Download progress call backs
    @Override
    public void downloadAlreadyInProgress(boolean isSilent) {
        // A running download that is started again is reported as a resume rather than as a new
        // install.
        installerCallback.onInstallResume(DOWNLOAD_NAME, isSilent);
    }

    @Override
    public void onProgressChanged(int progress) {
        // The progress value is passed on unchanged and is always tagged with the DOWNLOAD phase.
        installerCallback.onInstallProgress(DOWNLOAD_NAME, progress, InstallerPhase.DOWNLOAD);
    }

    @Override
    public void onComplete(String completePath, Uri uri) {
        // The path and Uri from the download manager are not forwarded. Callers fetch them through
        // getUriForDownloadedFile or getFilePathForDownloadedFile, and the installer callback runs
        // before the update callback.
        installerCallback.onInstallFinished(DOWNLOAD_NAME);
        appUpdateCallback.onDownloadComplete(isForce);
    }

    @Override
    public void onCancel() {
        installerCallback.onInstallCanceled(DOWNLOAD_NAME);
    }

    public boolean isAppDownloaded(FragmentActivity activity) {
        return pokerDownloadManger.isDownloadFinished(activity, DOWNLOAD_NAME, PokerDownloadManger.FolderType.APP_UPDATE);
    }
}
