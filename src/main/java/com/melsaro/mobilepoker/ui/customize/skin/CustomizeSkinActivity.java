/*
 * Hosts the skin customization screen by placing the selection fragment and the preview fragment
 * into the two containers of one layout, used for both orientations. The fragments share no field:
 * the chosen felt passes between them through shared preferences and a local message.
 */
package com.melsaro.mobilepoker.ui.customize.skin;

import android.os.Bundle;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.theme.ThemeType;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.util.AndroidUtil;

/**
 * Customize the table look: the choices above, a live preview below. A choice is kept as soon as
 * it is made.
 */
public class CustomizeSkinActivity extends StockActivity {

    @Override
    protected void initActivityViews(ScreenOrientation orientation, Bundle savedInstanceState) {
        // The base activity sets up first, so the layout's containers exist before the fragments
        // are placed in them.
        super.initActivityViews(orientation, savedInstanceState);
        // Replacing rather than adding keeps a single fragment per container each time this runs.
        AndroidUtil.replaceFragment(getSupportFragmentManager(), new CustomizeSkinSelectionFragment(),
                R.id.skin_selection_container, CustomizeSkinSelectionFragment.TAG, false);
        AndroidUtil.replaceFragment(getSupportFragmentManager(), new CustomizeSkinPreviewFragment(),
                R.id.skin_preview_container, CustomizeSkinPreviewFragment.TAG, false);
    }

    @Override
    protected ThemeType getThemeType() {
        return ThemeType.THEME_WITH_ACTION_BAR;
    }

    @Override
    protected String getPokerTitle() {
        return getResources().getString(R.string.customize_skin_title);
    }

    @Override
    protected int getLayout(ScreenOrientation screenOrientation) {
        return R.layout.activity_customize_skin;
    }
}
