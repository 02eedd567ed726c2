package com.melsaro.mobilepoker.theme;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;

import androidx.annotation.Nullable;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.downloader.PokerDownloadManger;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * The resources every screen reads. They are the app's own resources in the app language, except
 * that an active downloaded theme replaces a drawable with the PNG file of the same name in its
 * folder (base path + Themes + theme name) and may bring its own sounds. The active theme, the
 * language and the themes already promoted to the user are kept in preferences.
 */
public class ThemeManager extends Resources {

    private static final String PREFS_NAME = "theme_prefs";
    private static final String THEME_ID = "theme_id";
    private static final String LANGUAGE = "language";
    private static final String DEFAULT_LANGUAGE = "default_language";
    private static final String PROMOTED = "promoted_";
    private static final String CHECKSUM = "checksum_";
    private static final String IMAGE_EXTENSION = ".png";

    private final Context context;
    private final Configuration baseConfiguration;
    private final DisplayMetrics baseDisplayMetrics;
    private final String language;
    private final Map<String, Drawable> themeDrawables = new HashMap<>();

    private ThemeManager(Context context, Configuration configuration, DisplayMetrics displayMetrics, String language) {
        super(context.getAssets(), displayMetrics, withLanguage(configuration, language));
        this.context = context;
        this.baseConfiguration = new Configuration(configuration);
        this.baseDisplayMetrics = new DisplayMetrics();
        this.baseDisplayMetrics.setTo(displayMetrics);
        this.language = language;
    }

    /**
     * Returns the previous instance while the configuration, the display and the language are the
     * same, otherwise a new one.
     */
    public static ThemeManager getThemeManager(Context context, Configuration configuration, DisplayMetrics displayMetrics,
                                               @Nullable ThemeManager previous) {
        Context applicationContext = context.getApplicationContext();
        String language = getLanguage(applicationContext);
        if (previous != null && previous.baseConfiguration.equals(configuration)
                && previous.baseDisplayMetrics.equals(displayMetrics)
                && (language == null ? previous.language == null : language.equals(previous.language))) {
            return previous;
        }
        return new ThemeManager(applicationContext, configuration, displayMetrics, language);
    }

    /**
     * Takes the settings' default language, used while the user has picked none. The button
     * colours of the settings are not applied by this version.
     */
    public void initCache(Map<String, String> buttonColors, String defaultLanguage) {
        getPreferences(context).edit().putString(DEFAULT_LANGUAGE, defaultLanguage).apply();
    }

    /**
     * @return the language of these resources, or null for the device's
     */
    public String getLanguage() {
        return language;
    }

    /**
     * The language the user picked; the screens take it when they are created again.
     */
    public void setLanguage(String language) {
        getPreferences(context).edit().putString(LANGUAGE, language).commit();
    }

    /**
     * @return the name of the active theme, or null for the built-in one
     */
    public String getThemeId() {
        return getPreferences(context).getString(THEME_ID, null);
    }

    public void resetToDefaultTheme() {
        getPreferences(context).edit().remove(THEME_ID).apply();
        themeDrawables.clear();
    }

    /**
     * Makes the installed theme the active one, when its files still match the checksum stored at
     * its install.
     *
     * @return false when the theme is not installed or its files fail the checksum
     */
    public boolean useTheme(String themeName) {
        String stored = getPreferences(context).getString(CHECKSUM + themeName, null);
        if (!getThemeFolder(themeName).exists() || stored == null || !checkChecksum(themeName)) {
            return false;
        }
        setThemeId(themeName);
        return true;
    }

    /**
     * Installs a downloaded theme archive: when the archive matches the checksum the server gave for
     * it (MD5, in hex), its files are unpacked into the theme's folder, their checksum is stored and
     * the theme becomes the active one. The archive is deleted either way.
     *
     * @return false when the archive fails the checksum or cannot be unpacked
     */
    public boolean installTheme(String themeName, File archive, String checksum) {
        File folder = getThemeFolder(themeName);
        try {
            if (checksum == null || !checksum.equalsIgnoreCase(md5(archive))) {
                return false;
            }
            new FileManager().deleteFolder(folder.getAbsolutePath());
            unzip(archive, folder);
        } catch (IOException e) {
            new FileManager().deleteFolder(folder.getAbsolutePath());
            return false;
        } finally {
            archive.delete();
        }
        getPreferences(context).edit().putString(CHECKSUM + themeName, String.valueOf(checksum(folder))).apply();
        setThemeId(themeName);
        return true;
    }

    private void setThemeId(String themeName) {
        getPreferences(context).edit().putString(THEME_ID, themeName).apply();
        themeDrawables.clear();
    }

    /**
     * True when the theme's folder is absent, or when no checksum was stored at its install, or
     * when its files still match the stored one.
     */
    public boolean checkChecksum(String themeName) {
        File folder = getThemeFolder(themeName);
        String stored = getPreferences(context).getString(CHECKSUM + themeName, null);
        if (!folder.exists() || stored == null) {
            return true;
        }
        return stored.equals(String.valueOf(checksum(folder)));
    }

    /**
     * @return the path of the active theme's sound file, or null when there is none
     */
    public String getThemeSoundPath(String fileName) {
        String themeId = getThemeId();
        if (themeId == null) {
            return null;
        }
        File file = new File(getThemeFolder(themeId), fileName);
        return file.exists() ? file.getAbsolutePath() : null;
    }

    public void themePromoted(String themeName, boolean promoted) {
        getPreferences(context).edit().putBoolean(PROMOTED + themeName, promoted).apply();
    }

    public boolean themeAlreadyPromoted(String themeName) {
        return getPreferences(context).getBoolean(PROMOTED + themeName, false);
    }

    public int getPokerTableBackground(ScreenOrientation screenOrientation) {
        return screenOrientation.isAnyLandscape() ? R.drawable.table_background_landscape
                : R.drawable.table_background_portrait;
    }

    @Override
    public Drawable getDrawable(int id, @Nullable Theme theme) throws NotFoundException {
        Drawable themeDrawable = getThemeDrawable(id);
        return themeDrawable != null ? themeDrawable : super.getDrawable(id, theme);
    }

    private Drawable getThemeDrawable(int id) {
        String themeId = getThemeId();
        if (themeId == null) {
            return null;
        }
        String name = getResourceEntryName(id);
        if (themeDrawables.containsKey(name)) {
            return themeDrawables.get(name);
        }
        File file = new File(getThemeFolder(themeId), name + IMAGE_EXTENSION);
        Bitmap bitmap = file.exists() ? BitmapFactory.decodeFile(file.getAbsolutePath()) : null;
        Drawable drawable = bitmap != null ? new BitmapDrawable(this, bitmap) : null;
        themeDrawables.put(name, drawable);
        return drawable;
    }

    private File getThemeFolder(String themeName) {
        return new File(new FileManager().getBasePath(context) + PokerDownloadManger.FolderType.THEMES.getFolderName()
                + File.separator + themeName);
    }

    private static long checksum(File file) {
        if (file.isDirectory()) {
            long sum = file.getName().hashCode();
            File[] children = file.listFiles();
            if (children != null) {
                Arrays.sort(children);
                for (File child : children) {
                    sum = 31 * sum + checksum(child);
                }
            }
            return sum;
        }
        return 31L * file.getName().hashCode() + file.length();
    }

    private static String md5(File file) throws IOException {
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : digest.digest()) {
            hex.append(String.format(Locale.US, "%02x", b));
        }
        return hex.toString();
    }

    /**
     * Unpacks the archive's files into the folder; an entry that would land outside it is refused.
     */
    private static void unzip(File archive, File folder) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(archive))) {
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                File file = new File(folder, entry.getName());
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                file.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = zip.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                }
            }
        }
    }

    private static String getLanguage(Context context) {
        SharedPreferences preferences = getPreferences(context);
        return preferences.getString(LANGUAGE, preferences.getString(DEFAULT_LANGUAGE, null));
    }

    private static Configuration withLanguage(Configuration configuration, String language) {
        Configuration localized = new Configuration(configuration);
        if (language != null && !language.isEmpty()) {
            localized.setLocale(new Locale(language));
        }
        return localized;
    }

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
