/*
 * Builds one radio button per felt at view creation and checks the one stored in private shared
 * preferences. On a click it stores the new index and sends a local customize-skin message that
 * carries it. getChosenFelt is the shared reader, and the preview fragment calls it too, so both
 * fragments agree on the felt through the same file and key.
 */
package com.melsaro.mobilepoker.ui.customize.skin;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalCustomizeSkinData;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockFragment;

/**
 * Lists the table looks to choose from. A pick is kept as the chosen look and announced with the
 * local customize-skin message, so the preview redraws.
 */
public class CustomizeSkinSelectionFragment extends StockFragment {

    public static final String TAG = "CustomizeSkinSelectionFragment";

    /**
     * getChosenFelt and choose must use this same file and key pair, or a pick would not be read
     * back.
     */
    private static final String PREFERENCES = "customize_skin";
    private static final String KEY_TABLE_FELT = "table_felt";

    /** The table felts offered: their names and colours. */
    static final int[] FELT_NAMES = {R.string.skin_felt_green, R.string.skin_felt_blue, R.string.skin_felt_red};
    /**
     * The two arrays run in parallel: index i names and colours the same felt, so they must keep
     * the same length and order. The stored index points into both.
     */
    static final int[] FELT_COLORS = {R.color.skin_felt_green, R.color.skin_felt_blue, R.color.skin_felt_red};

    /**
     * The index of the chosen felt in FELT_COLORS.
     */
    static int getChosenFelt(Context context) {
        // With nothing stored yet, the default 0 selects the first felt, green.
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getInt(KEY_TABLE_FELT, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        RadioGroup group = rootView.findViewById(R.id.skin_felt_group);
        int chosen = getChosenFelt(requireContext());
        for (int i = 0; i < FELT_NAMES.length; i++) {
            RadioButton button = new RadioButton(requireContext());
            button.setId(View.generateViewId());
            button.setText(FELT_NAMES[i]);
            button.setTextColor(getResources().getColor(R.color.text_color));
            group.addView(button);
            // Only the stored index is checked; an index past the list leaves no button checked.
            if (i == chosen) {
                button.setChecked(true);
            }
            // Copying the loop index into a final local lets each listener keep its own index; for
            // example, the third button passes 2.
            final int index = i;
            button.setOnClickListener(v -> choose(index));
        }
        return rootView;
    }

    private void choose(int feltIndex) {
        // apply updates the in-memory preferences at once and writes to disk later, so a following
        // getChosenFelt already sees the new index.
        requireContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit()
                .putInt(KEY_TABLE_FELT, feltIndex).apply();
        // The message carries the index itself, so the receiver does not have to read preferences
        // again.
        getStockActivity().sendLocalMessage(new LocalMessageRequest(ResponseType.LOCAL_CUSTOMIZE_SKIN_MESSAGE, new LocalCustomizeSkinData(feltIndex)));
    }

    @Override
    protected int getLayout(ScreenOrientation screenOrientation) {
        return R.layout.fragment_customize_skin_selection;
    }
}
