/*
 * Fills the login language spinner from the settings' language codes and selects the language now
 * in use. On a different pick it stores that language and recreates the activity so the new
 * language takes effect.
 */
package com.melsaro.mobilepoker.ui.login;

import android.view.View;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.views.widget.PokerSpinner;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The language picker of the login screen. It is hidden when the settings offer fewer than two
 * languages; a pick is stored and the screen is created again in that language.
 */
public class LanguageViewController {

    public void init(View rootView, StockActivity activity, String defaultLanguage, List<String> languages) {
        PokerSpinner languageSpinner = rootView.findViewById(R.id.language_spinner);
        if (languages == null || languages.size() < 2) {
            languageSpinner.setVisibility(View.GONE);
            return;
        }
        languageSpinner.setVisibility(View.VISIBLE);

        List<String> names = new ArrayList<>();
        for (String language : languages) {
            Locale locale = new Locale(language);
            // Each language is named in itself; for example, the code fr shows as français.
            names.add(locale.getDisplayLanguage(locale));
        }
        languageSpinner.setStringItems(names);

        // Falls back to the given default only when the resources report no language.
        String current = activity.getResources().getLanguage() != null
                ? activity.getResources().getLanguage() : defaultLanguage;
        int selected = languages.indexOf(current);
        // A language missing from the list gives -1, so the first entry is shown instead.
        languageSpinner.setSelection(Math.max(selected, 0));

        languageSpinner.setOnItemSelectedListener((position, item) -> {
            String picked = languages.get(position);
            // Picking the language already in use does nothing, so the activity is not recreated
            // for it.
            if (!picked.equals(activity.getResources().getLanguage())) {
                activity.getResources().setLanguage(picked);
                activity.recreate();
            }
        });
    }
}
