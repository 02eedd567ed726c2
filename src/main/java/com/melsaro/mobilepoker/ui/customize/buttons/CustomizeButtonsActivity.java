/*
 * Hosts a screen with two CustomizeButtonsFragment columns, one for pre-flop and one for
 * post-flop, a spinner of two limit labels, and a save button. Choosing a spinner item tells both
 * fragments whether nlLimit is selected, so each can reload its options. Tapping save makes each
 * fragment store its own three choices.
 */
package com.melsaro.mobilepoker.ui.customize.buttons;

import android.os.Bundle;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.theme.ThemeType;
import com.melsaro.mobilepoker.ui.customize.skin.CustomizeSkinPreviewFragment;
import com.melsaro.mobilepoker.ui.customize.skin.CustomizeSkinSelectionFragment;
import com.melsaro.mobilepoker.ui.lobby.filters.Filters;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.views.buttons.PokerButton;
import com.melsaro.mobilepoker.ui.views.widget.PokerSpinner;
import com.melsaro.mobilepoker.util.AndroidUtil;

import java.util.Objects;

public class CustomizeButtonsActivity extends StockActivity {

    /**
     * Set in initFragments. Both listeners forward to these two fields, so they must be non-null
     * before either listener can fire.
     */
    private CustomizeButtonsFragment preFlopFragment;
    private CustomizeButtonsFragment postFlopFragment;

    @Override
    protected void initActivityViews(ScreenOrientation orientation, Bundle savedInstanceState) {
        super.initActivityViews(orientation, savedInstanceState);
        // Runs before the listeners below are attached, because both lambdas read preFlopFragment
        // and postFlopFragment.
        initFragments();

        final String nlLimit = getResources().getString(Filters.getResIdForFilterValue(1, Filters.KIND_LIMIT));
        final String plLimit = getResources().getString(Filters.getResIdForFilterValue(2, Filters.KIND_LIMIT));

        PokerSpinner spinner = findViewById(R.id.game_type_spinner);
        // Item 0 is nlLimit, which matches the controllers' starting isNoLimit value of true, so
        // the first display agrees with the spinner without needing a callback.
        spinner.setStringItems(nlLimit, plLimit);
        spinner.setSelection(0);
        spinner.setLabelText(R.string.choose_game_limit);
        spinner.setOnItemSelectedListener((position, pokerSpinnerItem) -> {
            // The item's text is compared with the nlLimit string, so isNoLimit is true only for
            // that item and false for the other one.
            boolean isNoLimit = Objects.equals(pokerSpinnerItem.getValue(CustomizeButtonsActivity.this), nlLimit);
            preFlopFragment.updateLimit(isNoLimit);
            postFlopFragment.updateLimit(isNoLimit);
        });

        PokerButton saveButton = findViewById(R.id.save_buttons);
        saveButton.setOnClickListener(view -> {
            // Each fragment writes its own preference keys. Each controller save also posts its
            // own cache request, so one click sends two requests.
            preFlopFragment.save();
            postFlopFragment.save();
        });
    }

    private void initFragments() {
        preFlopFragment = CustomizeButtonsFragment.newInstance(ButtonType.PRE_FLOP);
        AndroidUtil.replaceFragment(getSupportFragmentManager(), preFlopFragment, R.id.preflop_buttons_container, CustomizeSkinSelectionFragment.TAG, false);

        postFlopFragment = CustomizeButtonsFragment.newInstance(ButtonType.POST_FLOP);
        AndroidUtil.replaceFragment(getSupportFragmentManager(), postFlopFragment, R.id.postflop_buttons_container, CustomizeSkinPreviewFragment.TAG, false);
    }

    @Override
    protected ThemeType getThemeType() {
        return ThemeType.THEME_WITH_ACTION_BAR;
    }

    @Override
    protected String getPokerTitle() {
        return getResources().getString(R.string.customize_buttons);
    }

    @Override
    protected int getLayout(ScreenOrientation screenOrientation) {
        return R.layout.activity_customize_buttons;
    }

}
