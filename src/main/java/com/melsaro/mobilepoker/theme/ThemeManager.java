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
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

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
