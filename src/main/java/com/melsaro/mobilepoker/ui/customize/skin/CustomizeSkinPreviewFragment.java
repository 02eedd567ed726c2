/*
 * Paints a preview table in the colour of the chosen felt. At view creation it reads the stored
 * felt index, and on each parameterChanged call it takes the index from the message data. Both
 * paths end in redraw, which maps the index to a colour resource through the selection fragment's
 * FELT_COLORS.
 */
package com.melsaro.mobilepoker.ui.customize.skin;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalCustomizeSkinData;
import com.melsaro.mobilepoker.ui.service.controlers.CustomizeSkinCallback;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockFragment;

/**
 * A small table drawn in the chosen look; it redraws on each customize-skin change.
 */
public class CustomizeSkinPreviewFragment extends StockFragment implements CustomizeSkinCallback {

    public static final String TAG = "CustomizeSkinPreviewFragment";

    /**
     * Set only in onCreateView, so parameterChanged needs the view to exist before it can redraw.
     */
    private View tableView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        tableView = rootView.findViewById(R.id.skin_preview_table);
        redraw(CustomizeSkinSelectionFragment.getChosenFelt(requireContext()));
        return rootView;
    }

    @Override
    public void parameterChanged(LocalCustomizeSkinData data) {
        redraw(data.getTableFelt());
    }

    private void redraw(int felt) {
        // felt must be a valid index into FELT_COLORS, 0 to 2. For example, 1 gives
        // R.color.skin_felt_blue, and an index outside that range throws
        // ArrayIndexOutOfBoundsException.
        tableView.setBackgroundColor(getResources().getColor(CustomizeSkinSelectionFragment.FELT_COLORS[felt]));
    }

    @Override
    protected int getLayout(ScreenOrientation screenOrientation) {
        return R.layout.fragment_customize_skin_preview;
    }
}
