/*
 * Binds one column of three spinners to a snapshot of stored button ids and writes the chosen ids
 * back. init must run first, because it stores the snapshot and the views that updateLimit,
 * refreshAdapterData and save all use. refreshAdapterData fills every spinner with the same option
 * list and selects the stored id for each slot. It uses the pre-flop ids, or for post-flop the
 * no-limit or pot-limit ids depending on isNoLimit. save picks the same key group by the same test
 * and then posts a LocalCacheCustomizationRequest.
 */
package com.melsaro.mobilepoker.ui.customize.buttons;

import android.view.View;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.MessageHandlerProvider;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalCacheCustomizationRequest;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;
import com.melsaro.mobilepoker.ui.views.widget.PokerSpinner;

import java.util.List;

public class CustomizeButtonsController {

    private PokerTextView titleTextView;
    private PokerSpinner spinner1;
    private PokerSpinner spinner2;
    private PokerSpinner spinner3;
    private final ButtonType buttonType;
    /**
     * Held from init. updateLimit reloads selections from this same object, not from fresh
     * preferences.
     */
    private CustomizedSettingsData customizedSettingsData;
    /**
     * Starts true to match the activity spinner's first item. It only affects the post-flop option
     * list and the post-flop key group.
     */
    private boolean isNoLimit = true;

    public CustomizeButtonsController(ButtonType buttonType) {
        this.buttonType = buttonType;
    }

    public void init(View rootView, CustomizedSettingsData customizedSettingsData) {
        this.customizedSettingsData = customizedSettingsData;
        titleTextView = rootView.findViewById(R.id.titleTextView);
        spinner1 = rootView.findViewById(R.id.spinner1);
        spinner2 = rootView.findViewById(R.id.spinner2);
        spinner3 = rootView.findViewById(R.id.spinner3);

        refreshAdapterData(customizedSettingsData);
    }

    public void updateLimit(boolean isNoLimit) {
        this.isNoLimit = isNoLimit;
        // The shorter pot-limit list must not keep an index past its end (all-in).
        spinner1.setSelection(0);
        spinner2.setSelection(0);
        spinner3.setSelection(0);
        refreshAdapterData(customizedSettingsData);
    }

    private void refreshAdapterData(CustomizedSettingsData customizedSettingsData) {
        boolean showPreFlopButtons = buttonType == ButtonType.PRE_FLOP;

        titleTextView.setText(showPreFlopButtons ? R.string.pre_flop : R.string.post_flop);

        // Post-flop with isNoLimit true gives five options, ids 2001, 2002, 2004, 2003 and 2005.
        // With false, 2005 is dropped and four remain. Pre-flop always gives five, whatever
        // isNoLimit is.
        List<CustomizedPassiveButton> options = showPreFlopButtons ? CustomizedPassiveButton.getPreFlopButtonOptions() : CustomizedPassiveButton.getPostFlopButtonOptions(isNoLimit);
        spinner1.setItems(options);
        spinner2.setItems(options);
        spinner3.setItems(options);

        int selectedIndex1;
        int selectedIndex2;
        int selectedIndex3;

        // With the default post-flop ids 2001, 2002 and 2003, the spinners land on indexes 0, 1
        // and 3, because 2004 sits between 2002 and 2003 in the list.
        if (showPreFlopButtons) {
            selectedIndex1 = findSelectedIndex(customizedSettingsData.getPreFlopButton1Id(), options);
            selectedIndex2 = findSelectedIndex(customizedSettingsData.getPreFlopButton2Id(), options);
            selectedIndex3 = findSelectedIndex(customizedSettingsData.getPreFlopButton3Id(), options);
        } else {
            if (isNoLimit) {
                selectedIndex1 = findSelectedIndex(customizedSettingsData.getPostFlopNlButton1Id(), options);
                selectedIndex2 = findSelectedIndex(customizedSettingsData.getPostFlopNlButton2Id(), options);
                selectedIndex3 = findSelectedIndex(customizedSettingsData.getPostFlopNlButton3Id(), options);
            } else {
                selectedIndex1 = findSelectedIndex(customizedSettingsData.getPostFlopButton1Id(), options);
                selectedIndex2 = findSelectedIndex(customizedSettingsData.getPostFlopButton2Id(), options);
                selectedIndex3 = findSelectedIndex(customizedSettingsData.getPostFlopButton3Id(), options);
            }
        }

        spinner1.setSelection(selectedIndex1);
        spinner2.setSelection(selectedIndex2);
        spinner3.setSelection(selectedIndex3);
    }

    /**
     * Package-private and reached through the fragment. Each slot stores the item its spinner
     * shows, so pot-limit keys only receive ids from the four-item list.
     */
    void save() {
        if (buttonType == ButtonType.PRE_FLOP) {
            CustomizePreferences.putPreFlopButton1(spinner1.getContext(), spinner1.getSelectedItem().getId());
            CustomizePreferences.putPreFlopButton2(spinner2.getContext(), spinner2.getSelectedItem().getId());
            CustomizePreferences.putPreFlopButton3(spinner3.getContext(), spinner3.getSelectedItem().getId());
        } else {
            if (isNoLimit) {
                CustomizePreferences.putPostFlopNlButton1(spinner1.getContext(), spinner1.getSelectedItem().getId());
                CustomizePreferences.putPostFlopNlButton2(spinner2.getContext(), spinner2.getSelectedItem().getId());
                CustomizePreferences.putPostFlopNlButton3(spinner3.getContext(), spinner3.getSelectedItem().getId());
            } else {
                CustomizePreferences.putPostFlopButton1(spinner1.getContext(), spinner1.getSelectedItem().getId());
                CustomizePreferences.putPostFlopButton2(spinner2.getContext(), spinner2.getSelectedItem().getId());
                CustomizePreferences.putPostFlopButton3(spinner3.getContext(), spinner3.getSelectedItem().getId());
            }
        }

        // Posted after the three writes. apply has already updated the in-memory default
        // preferences by this point, so a reader sees the new ids.
        MessageHandlerProvider.getLocalMessageHandler().sendMessage(LocalCacheCustomizationRequest.create());
    }

    /**
     * Linear search by id. An id missing from the list falls back to index 0, the first option,
     * for example 1001 pre-flop or 2001 post-flop.
     */
    private int findSelectedIndex(int id, List<CustomizedPassiveButton> options) {
        for (int i = 0; i < options.size(); ++i) {
            if (options.get(i).getId() == id) {
                return i;
            }
        }
        return 0;
    }
}
