package com.melsaro.mobilepoker.theme;

import android.content.Context;

import java.io.File;

/**
 * The app's own folder for downloaded files (themes, updates) and removal of folders in it.
 */
public class FileManager {

    /**
     * The app-specific external files folder, ending with a separator. It falls back to the
     * internal files folder when no external storage is mounted.
     */
    public String getBasePath(Context context) {
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        return base.getAbsolutePath() + File.separator;
    }

    /**
     * Deletes the folder with everything in it; a missing folder is left alone.
     */
    public void deleteFolder(String path) {
        delete(new File(path));
    }

    private void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
