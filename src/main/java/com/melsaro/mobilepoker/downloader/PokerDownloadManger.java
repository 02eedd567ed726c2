package com.melsaro.mobilepoker.downloader;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.melsaro.mobilepoker.BuildConfig;
import com.melsaro.mobilepoker.theme.FileManager;

import java.io.File;

/**
 * This class manages download.
 * <p>
 * First it takes {@link Context} and a {@link DownloadProgress} callback; downloaded files are
 * stored in the folder of the given {@link FolderType}.
 * <p>
 * Then it provide information of downloaded file and progress in percentage
 */
public class PokerDownloadManger {
    private static final String TAG = "PokerDownloadManger";
    /**
     * Callbacks are posted through this handler so that they run on the main thread, even though
     * progress polling runs on a background thread.
     */
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    private final DownloadManager downloadManager;
    private final FileManager fileManager;
    private final DownloadProgress callback;
    /**
     * There is one receiver per manager, and it tracks only the id last passed to
     * registerReceiver.
     */
    private final DownloadBroadcastReceiver downloadCompleteReceiver;

    /**
     * Different folder type used for download
     */
    public enum FolderType {
        APP_UPDATE("Updates"),
        THEMES("Themes");

        private final String folderName;

        FolderType(String folderName) {
            this.folderName = folderName;
        }

        public String getFolderName() {
            return folderName;
        }
    }

    /**
     * Default constructor
     *
     * @param context  {@link Context} object
     * @param callback {@link DownloadProgress} object
     */
    public PokerDownloadManger(Context context, DownloadProgress callback) {
        downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        fileManager = new FileManager();
        this.callback = callback;
        this.downloadCompleteReceiver = new DownloadBroadcastReceiver(this);
    }

    /**
     * Downloads file from given url
     *
     * @param serverUrl    contains url form where the file is to be downloaded
     * @param context      {@link Context} of present activity
     * @param menuItemKey  String to uniquely identify action of the button associated with a thread
     * @param isSilent     boolean to determine UI changes required in control
     * @param fileLocation {@link FolderType} folderName of type {@link FolderType} enum
     * @param title        String to hold title of downloaded file
     */
    public void startDownload(String serverUrl, Context context, String menuItemKey,
                              boolean isSilent, FolderType fileLocation, String title) {
        // An empty or null URL is ignored and no callback is called.
        if (TextUtils.isEmpty(serverUrl)) {
            return;
        }

        // An unknown key yields -1, which getDownloadStatus reports as failed, so a fresh download
        // is started.
        long downloadId = DownloadManagerStorage.getSavedDownloadId(context, menuItemKey);
        int status = getDownloadStatus(downloadId);

        // Only RUNNING resumes, and a PENDING or PAUSED download matches no branch, so nothing is
        // called. A finished one reports completion at once, and a failed, removed or unknown one
        // is enqueued again.
        if (status == DownloadManager.STATUS_RUNNING) {
            resumeDownload(context, downloadId, isSilent);
        } else if (status == DownloadManager.STATUS_SUCCESSFUL) {
            onComplete(context, downloadId);
        } else if (status == DownloadManager.STATUS_FAILED) {
            doDownload(serverUrl, context, menuItemKey, isSilent, fileLocation, title);
        }
    }

    /**
     * Checks if download is currently running or not
     *
     * @param context     {@link Context} of present {@link android.app.Activity}
     * @param menuItemKey String to uniquely identify action of the button associated with a thread
     * @return downloading status of type boolean
     */
    public boolean isDownloadRunning(Context context, String menuItemKey) {
        long downloadId = DownloadManagerStorage.getSavedDownloadId(context, menuItemKey);
        int status = getDownloadStatus(downloadId);
        // Pending and paused count as running, so callers treat queued downloads as busy.
        return status == DownloadManager.STATUS_RUNNING
                || status == DownloadManager.STATUS_PAUSED
                || status == DownloadManager.STATUS_PENDING;
    }

    /**
     * Checks if download is completed or not
     *
     * @param context     {@link Context} of present {@link android.app.Activity}
     * @param menuItemKey String to uniquely identify action of the button associated with a thread
     * @return completed status of type boolean
     */
    public boolean isDownloadFinished(Context context, String menuItemKey, FolderType folderType) {
        long downloadId = DownloadManagerStorage.getSavedDownloadId(context, menuItemKey);
        int status = getDownloadStatus(downloadId);

        boolean checkForFileExist = true;

        // For app updates, success alone is not enough: a saved path and a Uri from the
        // DownloadManager must both still exist.
        if (folderType == FolderType.APP_UPDATE) {
            String filePath = DownloadManagerStorage.getFilePath(context, downloadId);

            Uri uri = null;
            try {
                // An exception here leaves uri null, which the check below treats as a missing
                // file.
                uri = downloadManager.getUriForDownloadedFile(downloadId);
            } catch (IllegalStateException e) {
                // Ignore, handled later in if
            }

            checkForFileExist = !TextUtils.isEmpty(filePath) && uri != null;
        }

        // A successful entry whose file is gone is removed with force, so the next start enqueues
        // a new download.
        if (status == DownloadManager.STATUS_SUCCESSFUL && !checkForFileExist) {
            doCleanUp(context, menuItemKey, true);
        }

        return status == DownloadManager.STATUS_SUCCESSFUL && checkForFileExist;
    }

    /**
     * Checks if download is silent or not
     *
     * @param context     {@link Context} of present {@link android.app.Activity}
     * @param menuItemKey String to uniquely identify action of the button associated with a thread
     * @return silent status of type boolean
     */
    public boolean isDownloadSilent(Context context, String menuItemKey) {
        return DownloadManagerStorage.isDownloadSilent(context, menuItemKey);
    }

    /**
     * Cancels ongoing download and remove any entry corresponding to that.
     *
     * @param context     {@link Context} of present {@link android.app.Activity}
     * @param menuItemKey String to uniquely identify action of the button associated with a thread
     */
    public void cancelDownload(Context context, String menuItemKey) {
        // Only the DownloadManager entry is removed and the saved preference keys stay. A later
        // status lookup for the old id returns failed.
        if (!isDownloadRunning(context, menuItemKey)) {
            return;
        }

        long downloadId = DownloadManagerStorage.getSavedDownloadId(context, menuItemKey);
        downloadManager.remove(downloadId);
    }

    /**
     * Gets Uri object for downloaded file
     *
     * @param context     {@link Context} of present {@link android.app.Activity}
     * @param menuItemKey String to uniquely identify action of the button associated with a thread
     * @return Uri object for downloaded file
     */
    public Uri getUriForDownloadedFile(Context context, String menuItemKey) {
        long downloadId = DownloadManagerStorage.getSavedDownloadId(context, menuItemKey);
        return downloadManager.getUriForDownloadedFile(downloadId);
    }

    /**
     * @param context     {@link Context} of present {@link android.app.Activity}
     * @param menuItemKey String to uniquely identify action of the button associated with a thread
     * @return String containing the location of download file.
     */
    public String getFilePathForDownloadedFile(Context context, String menuItemKey) {
        return DownloadManagerStorage.getFilePath(context,
                DownloadManagerStorage.getSavedDownloadId(context, menuItemKey));
    }

    /**
     * Checks the progress of download
     *
     * @param context     {@link Context} of present {@link android.app.Activity}
     * @param menuItemKey String to uniquely identify action of the button associated with a thread
     * @return downloading progress, as an int
     */
    public int getDownloadProgress(Context context, String menuItemKey) {
        long downloadId = DownloadManagerStorage.getSavedDownloadId(context, menuItemKey);
        return getDownloadProgress(downloadId);
    }

    /**
     * Cleans up the downloadCompleteReceiver object after completion or cancellation of download
     * and/or when the activity associated with it has been hidden/closed.
     *
     * @param context {@link Context} of present {@link android.app.Activity}
     */
    public void onStop(Context context) {
        resetState(context);
    }

    /**
     * Registers the downloadCompleteReceiver object to a context
     *
     * @param context  {@link Context} of present {@link android.app.Activity}
     * @param downloadId long holding downloading id
     */
    private void registerReceiver(Context context, long downloadId) {
        // The id must be set before registering, because onReceive reads it for every broadcast.
        downloadCompleteReceiver.setDownloadId(downloadId);
        // The receiver is registered on the application context so that it outlives the activity.
        // resetState unregisters it from the same context.
        context.getApplicationContext().registerReceiver(downloadCompleteReceiver,
                new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    /**
     * Gets called when the downloading process is complete.
     *
     * @param context    {@link Context} of present {@link android.app.Activity}
     * @param downloadId long holding downloading id
     */
    private void onComplete(Context context, long downloadId) {
        String filePath = DownloadManagerStorage.getFilePath(context, downloadId);
        // The receiver is unregistered after the callback, even when this is reached from
        // startDownload with no receiver registered.
        callback.onComplete(filePath, downloadManager.getUriForDownloadedFile(downloadId));
        resetState(context);
    }

    /**
     * Called when the download action has been cancelled
     *
     * @param context {@link Context} of present {@link android.app.Activity}
     */
    private void onCancel(Context context) {
        callback.onCancel();
        resetState(context);
    }

    /**
     * Unregisters the downloadCompleteReceiver object
     *
     * @param context {@link Context} of present {@link android.app.Activity}
     */
    private void resetState(Context context) {
        // Unregistering a receiver that is not registered throws IllegalArgumentException.
        // Ignoring it lets onStop, onComplete and onCancel be called repeatedly or in any order.
        try {
            context.getApplicationContext().unregisterReceiver(downloadCompleteReceiver);
        } catch (IllegalArgumentException e) {
            // Ignore
        }
    }

    /**
     * Gets the status of download process to determine if it is currently running, paused or
     * completely finished
     *
     * @param downloadId long holding download id
     * @return download status information as {@link DownloadManager} INT value
     */
    private int getDownloadStatus(long downloadId) {
        // The storage's default id is answered without a query.
        if (downloadId == DownloadManagerStorage.NO_DOWNLOAD_ID) {
            return DownloadManager.STATUS_FAILED;
        }

        // The query has no id filter, so every download is scanned until the id matches.
        DownloadManager.Query query = new DownloadManager.Query();

        try (Cursor cursor = downloadManager.query(query)) {
            while (cursor.moveToNext()) {
                int columnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS);
                long id = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_ID));

                if (id == downloadId) {
                    return cursor.getInt(columnIndex);
                }
            }
        } catch (Exception e) {
            //Ignore
        }

        // An id no longer in the DownloadManager, such as one removed by cancelDownload, is
        // reported as failed. So is any query error.
        return DownloadManager.STATUS_FAILED;
    }

    /**
     * Gets the progress information for the downloading process
     *
     * @param downloadId long holding download id
     * @return download progress information as a INT value in percentage.
     */
    private int getDownloadProgress(long downloadId) {
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);

        try (Cursor cursor = downloadManager.query(query)) {
            if (cursor.moveToFirst()) {
                // The percentage is the bytes-so-far column times 100 divided by the total-size
                // column: 300 of 1200 bytes gives 25.
                long downloadedBytes = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                long totalBytes = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));

                int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));

                // A successful or failed download reports -1 whatever its counts. Otherwise, if
                // either column is 0 no percentage is computed and the download reports 0.
                if (downloadedBytes != 0L && totalBytes != 0L
                        && status != DownloadManager.STATUS_SUCCESSFUL && status != DownloadManager.STATUS_FAILED) {
                    return (int) ((downloadedBytes * 100) / totalBytes);
                } else {
                    // Return -1 for exceptional cases
                    return (status == DownloadManager.STATUS_SUCCESSFUL || status == DownloadManager.STATUS_FAILED)
                            ? -1 : 0;
                }
            } else {
                // -1 is also returned when the id is no longer present, which ends
                // listenForDownloadProgress.
                return -1; // We've reached the end of the results
            }
        }
    }

    /**
     * Resumes the downloading process
     *
     * @param context    {@link Context} of present {@link android.app.Activity}
     * @param downloadId long holding download id
     * @param isSilent   Boolean to determine UI changes required in control
     */
    private void resumeDownload(Context context, long downloadId, boolean isSilent) {
        callback.downloadAlreadyInProgress(isSilent);

        // Polling blocks, so it runs on its own thread. A resumed download also registers the
        // receiver again for its id.
        new Thread(() -> listenForDownloadProgress(context, downloadId)).start();
    }

    /**
     * Executes downloading of the file from the given url
     *
     * @param serverUrl    Contains url form where the file is to be downloaded
     * @param context      {@link Context} of present {@link android.app.Activity}
     * @param menuItemKey  String to uniquely identify action of the button associated with a thread
     * @param isSilent     Boolean to determine UI changes required in control
     * @param fileLocation FileLocation of type {@link FolderType} enum
     * @param title        String to hold title of downloaded file
     */
    private void doDownload(String serverUrl, Context context, String menuItemKey,
                            boolean isSilent, FolderType fileLocation, String title) {
        // The file name is the text after the last separator: a URL ending in /files/app.apk gives
        // app.apk. A URL without a separator is used whole.
        String apkFileName = serverUrl.substring(serverUrl.lastIndexOf(File.separator) + 1);
        String apkFilePath = fileManager.getBasePath(context) + fileLocation.getFolderName() + File.separator + apkFileName;

        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(serverUrl));
        request.setTitle(title);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        request.setDestinationUri(Uri.fromFile(new File(apkFilePath)));

        // The file path is keyed by the id that enqueue returns, so it can only be saved after
        // enqueueing.
        long downloadId = downloadManager.enqueue(request);
        DownloadManagerStorage.saveDownloadId(context, menuItemKey, downloadId);
        DownloadManagerStorage.saveDownloadIsSilent(context, menuItemKey, isSilent);
        DownloadManagerStorage.saveFilePath(context, downloadId, apkFilePath);

        // Polling starts after storage is written, so that the receiver and status checks find the
        // saved id and path.
        new Thread(() -> listenForDownloadProgress(context, downloadId)).start();
    }

    /**
     * Starts listening for downloading progress executing in a thread.
     *
     * @param context    {@link Context} of present {@link android.app.Activity}
     * @param downloadId long holding download id
     */
    private void listenForDownloadProgress(Context context, long downloadId) {
        // The receiver is registered first, so that a completion broadcast during polling reaches
        // this manager.
        registerReceiver(context, downloadId);

        uiHandler.post(() -> callback.onProgressChanged(0));

        // Starting at 0 matches the 0 already posted, so the first update sent is the first
        // nonzero percentage.
        int lastProgress = 0;
        // The loop ends only when getDownloadProgress returns -1. That happens when the row is
        // gone, or when the status is successful or failed.
        while (true) {
            final int progress = getDownloadProgress(downloadId);

            if (progress == -1) {
                return;
            }

            if (lastProgress != progress) {
                lastProgress = progress;
                // progress is final, so each posted lambda keeps its own value.
                uiHandler.post(() -> callback.onProgressChanged(progress));
            }
        }
    }

    /**
     * Removes the saved download from the download manager
     *
     * @param context     {@link Context} of present {@link android.app.Activity}
     * @param menuItemKey String to uniquely identify action of the button associated with a thread
     * @param force       Boolean to remove the download regardless of the saved app version
     */
    public void doCleanUp(Context context, String menuItemKey, boolean force) {
        // saveAppVersion writes this stored version whenever an id or a silent flag is saved.
        String savedAppVersion = DownloadManagerStorage.getSavedAppVersion(context);

        // Remove the download if it was saved by another app version, or when forced

        if ((!TextUtils.isEmpty(savedAppVersion) && !savedAppVersion.equals(BuildConfig.APP_VERSION))
                || force) {
            long downloadId = DownloadManagerStorage.getSavedDownloadId(context, menuItemKey);
            // Only the DownloadManager entry is removed here; the preference entries stay.
            if (downloadId != DownloadManagerStorage.NO_DOWNLOAD_ID) {
                downloadManager.remove(downloadId);
            }
        }

    }

    /**
     * Inner class for storing {@link SharedPreferences} data.
     */
    private static class DownloadManagerStorage {
        /**
         * getDownloadStatus and doCleanUp check for this id.
         */
        private static final int NO_DOWNLOAD_ID = -1;
        private static final String APP_VERSION_KEY = "BuildConfig.APP_VERSION_KEY";

        /**
         * Saves the apk file path in the {@link SharedPreferences} data object
         *
         * @param context    {@link Context} of present {@link android.app.Activity}
         * @param downloadId long holding download id
         * @param path       String containing the location of download file.
         */
        private static void saveFilePath(Context context, long downloadId, String path) {
            // The path is keyed by download id rather than menu key, so it belongs to whichever id
            // is current. apply() writes asynchronously, but later reads in this process already
            // see the value.
            PreferenceManager.getDefaultSharedPreferences(context)
                    .edit()
                    .putString(downloadId + TAG + "_filePath", path)
                    .apply();
        }

        /**
         * Gets the stored downloaded apk file path from {@link SharedPreferences} data object.
         *
         * @param context    {@link Context} of present {@link android.app.Activity}
         * @param downloadId long holding download id
         * @return filepath as String
         */
        private static String getFilePath(Context context, long downloadId) {
            return PreferenceManager.getDefaultSharedPreferences(context)
                    .getString(downloadId + TAG + "_filePath", null);
        }

        /**
         * Saves the downloading id of the download
         *
         * @param context     {@link Context} of present {@link android.app.Activity}
         * @param menuItemKey String to uniquely identify action of the button associated with a thread
         * @param downloadId  long holding the download id of the download
         */
        private static void saveDownloadId(Context context, String menuItemKey, long downloadId) {
            // Keys combine the menu key, TAG and a suffix, so that several menu items keep
            // separate downloads.
            PreferenceManager.getDefaultSharedPreferences(context)
                    .edit()
                    .putLong(menuItemKey + TAG + "_downloadId", downloadId)
                    .apply();

            saveAppVersion(context);
        }

        /**
         * Stores a boolean whether the downloading is silent or not
         *
         * @param context     {@link Context} of present {@link android.app.Activity}
         * @param menuItemKey String to uniquely identify action of the button associated with a thread
         * @param isSilent    Boolean to determine UI changes required in control
         */
        private static void saveDownloadIsSilent(Context context, String menuItemKey, boolean isSilent) {
            PreferenceManager.getDefaultSharedPreferences(context)
                    .edit()
                    .putBoolean(menuItemKey + TAG + "_isSilent", isSilent)
                    .apply();

            saveAppVersion(context);
        }

        /**
         * Object retrieval of the stored boolean in shared preference object.
         *
         * @param context     {@link Context} of present {@link android.app.Activity}
         * @param menuItemKey String to uniquely identify action of the button associated with a thread
         * @return Boolean status of whether download is silent or not.
         */
        private static boolean isDownloadSilent(Context context, String menuItemKey) {
            return PreferenceManager.getDefaultSharedPreferences(context)
                    .getBoolean(menuItemKey + TAG + "_isSilent", false);
        }

        /**
         * Gets the stored downloading id from {@link SharedPreferences} object
         *
         * @param context     {@link Context} of present {@link android.app.Activity}
         * @param menuItemKey String to uniquely identify action of the button associated with a thread
         * @return the downloading id of the download as long
         */
        private static long getSavedDownloadId(Context context, String menuItemKey) {
            return PreferenceManager.getDefaultSharedPreferences(context)
                    .getLong(menuItemKey + TAG + "_downloadId", NO_DOWNLOAD_ID);
        }

        /**
         * Stores the current app version. Used while checking if a saved download was made by
         * another app version
         *
         * @param context {@link Context} of present {@link android.app.Activity}
         */
        private static void saveAppVersion(Context context) {
            PreferenceManager.getDefaultSharedPreferences(context)
                    .edit()
                    .putString(APP_VERSION_KEY, BuildConfig.APP_VERSION)
                    .apply();
        }

        /**
         * Get's the saved app version from {@link SharedPreferences} object
         *
         * @param context {@link Context} of present {@link android.app.Activity}
         * @return stored app version
         */
        private static String getSavedAppVersion(Context context) {
            return PreferenceManager.getDefaultSharedPreferences(context)
                    .getString(APP_VERSION_KEY, null);
        }

    }

    /**
     * Creates a broadcast receiver to identify if the downloading process has either been completed
     * or cancelled or any other external factor has stopped the download.
     */
    public static class DownloadBroadcastReceiver extends BroadcastReceiver {
        /**
         * The manager is held so the receiver can reach its private status and completion methods.
         */
        private final PokerDownloadManger pokerDownloadManager;
        private long downloadId;

        /**
         * Constructor
         *
         * @param pokerDownloadManager {@link PokerDownloadManger} object
         */
        public DownloadBroadcastReceiver(PokerDownloadManger pokerDownloadManager) {
            this.pokerDownloadManager = pokerDownloadManager;
        }

        /**
         * Stores the id of the downloading process in the DownloadBroadcastReceiver object
         *
         * @param downloadId long holding download id
         */
        private void setDownloadId(long downloadId) {
            this.downloadId = downloadId;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // The intent's own id is not read. Any completion broadcast triggers a status check of
            // the stored id only.
            int status = pokerDownloadManager.getDownloadStatus(downloadId);

            // Other states, such as running or paused, are ignored. A removed id reads as failed
            // and leads to onCancel.
            if (status == DownloadManager.STATUS_SUCCESSFUL) {
                pokerDownloadManager.onComplete(context, downloadId);
            } else if (status == DownloadManager.STATUS_FAILED) {
                pokerDownloadManager.onCancel(context);
            }
        }
    }

}
