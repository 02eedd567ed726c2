/*
 * Wraps one CustomizeButtonsController in a fragment, keyed by a ButtonType stored in its
 * arguments. createControllers builds the controller from that type, and initControllers hands it
 * the root view and the settings from PokerData. updateLimit and save only forward to the
 * controller, so createControllers must have run first.
 */
package com.melsaro.mobilepoker.ui.customize.buttons;

import android.os.Bundle;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockFragment;

public class CustomizeButtonsFragment extends StockFragment {

    private static final String KEY_TYPE = "type";
    private CustomizeButtonsController customizeButtonsController;

    /**
     * The type goes into the arguments bundle as its int value, which the framework keeps when it
     * recreates the fragment.
     */
    public static CustomizeButtonsFragment newInstance(ButtonType buttonType) {
        CustomizeButtonsFragment fragment = new CustomizeButtonsFragment();

        Bundle args = new Bundle();
        args.putInt(KEY_TYPE, buttonType.getType());
        fragment.setArguments(args);

        return fragment;
    }

    public void updateLimit(boolean isNoLimit) {
        customizeButtonsController.updateLimit(isNoLimit);
    }

    public void save() {
        customizeButtonsController.save();
    }

    @Override
    public void createControllers(ScreenOrientation screenOrientation) {
        super.createControllers(screenOrientation);

        ButtonType buttonType = ButtonType.getByValue(getArguments().getInt(KEY_TYPE));
        customizeButtonsController = new CustomizeButtonsController(buttonType);
    }

    @Override
    public void initControllers(ScreenOrientation screenOrientation, PokerData pokerData) {
        // getView() must already return the inflated layout, since the controller looks up its
        // title and spinners in it.
        customizeButtonsController.init(getView(), pokerData.getCustomizedSettingsData());
    }

    @Override
    protected int getLayout(ScreenOrientation screenOrientation) {
        return R.layout.fragment_customize_buttons;
    }
}
