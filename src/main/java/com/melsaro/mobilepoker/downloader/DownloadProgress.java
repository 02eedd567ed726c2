package com.melsaro.mobilepoker.downloader;

import android.net.Uri;

/**
 * Progress events of a {@link PokerDownloadManger} download, delivered on the main thread.
 */
public interface DownloadProgress {

    /**
     * The download was already running when it was started again; the flag is its silent setting.
     */
    void downloadAlreadyInProgress(boolean isSilent);

    /**
     * @param progress percentage, 0 to 100
     */
    void onProgressChanged(int progress);

    void onComplete(String filePath, Uri uri);

    void onCancel();
}
