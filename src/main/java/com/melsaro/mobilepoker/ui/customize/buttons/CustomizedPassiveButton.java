/*
 * Defines the selectable bet-size buttons as spinner items, each with an id, a type, a multiplier
 * and a text resource. The option lists are rebuilt as new objects on every call, and
 * getButtonById searches a fresh list. Buttons from different calls are therefore distinct
 * objects; ids are what gets stored and compared.
 */
package com.melsaro.mobilepoker.ui.customize.buttons;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.views.widget.PokerSpinner;

import java.util.ArrayList;
import java.util.List;

public class CustomizedPassiveButton extends PokerSpinner.PokerSpinnerItem {

    /**
     * Each default is the id of an existing option. Pre-flop ids run from 1001 to 1005 and
     * post-flop ids from 2001 to 2005.
     */
    public static final int DEFAULT_PRE_FLOP_BUTTON_1 = 1001;
    public static final int DEFAULT_PRE_FLOP_BUTTON_2 = 1002;
    public static final int DEFAULT_PRE_FLOP_BUTTON_3 = 1003;

    public static final int DEFAULT_POST_FLOP_BUTTON_1 = 2001;
    public static final int DEFAULT_POST_FLOP_BUTTON_2 = 2002;
    public static final int DEFAULT_POST_FLOP_BUTTON_3 = 2003;

    private final int id;
    private final ButtonType buttonType;
    /**
     * Pre-flop values are 2, 3, 4, 5 and 10. Post-flop values are the fractions 0.5, 2/3, 0.75 and
     * 1, and the all-in entry uses -1.
     */
    private final double multiplier;
    private final int textResId;

    public CustomizedPassiveButton(int id, ButtonType buttonType, double multiplier, int textResId) {
        super(id, textResId);
        this.id = id;
        this.buttonType = buttonType;
        this.multiplier = multiplier;
        this.textResId = textResId;
    }

    @Override
    public int getId() {
        return id;
    }

    public double getMultiplier() {
        return multiplier;
    }

    public int getTextResId() {
        return textResId;
    }

    public ButtonType getButtonType() {
        return buttonType;
    }

    public static List<CustomizedPassiveButton> getPreFlopButtonOptions() {
        List<CustomizedPassiveButton> buttons = new ArrayList<>();
        buttons.add(new CustomizedPassiveButton(DEFAULT_PRE_FLOP_BUTTON_1, ButtonType.PRE_FLOP, 2, R.string.two_bb));
        buttons.add(new CustomizedPassiveButton(DEFAULT_PRE_FLOP_BUTTON_2, ButtonType.PRE_FLOP, 3, R.string.three_bb));
        buttons.add(new CustomizedPassiveButton(DEFAULT_PRE_FLOP_BUTTON_3, ButtonType.PRE_FLOP, 4, R.string.four_bb));
        buttons.add(new CustomizedPassiveButton(1004, ButtonType.PRE_FLOP, 5, R.string.five_bb));
        buttons.add(new CustomizedPassiveButton(1005, ButtonType.PRE_FLOP, 10, R.string.ten_bb));
        return buttons;
    }

    public static List<CustomizedPassiveButton> getPostFlopButtonOptions(boolean isNoLimit) {
        List<CustomizedPassiveButton> buttons = new ArrayList<>();
        buttons.add(new CustomizedPassiveButton(DEFAULT_POST_FLOP_BUTTON_1, ButtonType.POST_FLOP, 0.5d, R.string.half_pot));
        buttons.add(new CustomizedPassiveButton(DEFAULT_POST_FLOP_BUTTON_2, ButtonType.POST_FLOP, 2d / 3d, R.string.two_thirds_pot));
        // Id 2004 is placed before 2003 so the list runs in rising multiplier order: 0.5, 2/3,
        // 0.75, 1.
        buttons.add(new CustomizedPassiveButton(2004, ButtonType.POST_FLOP, 0.75d, R.string.three_quarters_pot));
        buttons.add(new CustomizedPassiveButton(DEFAULT_POST_FLOP_BUTTON_3, ButtonType.POST_FLOP, 1d, R.string.pot));
        // Only the no-limit post-flop list includes all-in. The pot-limit list stops at the
        // pot-sized entry.
        if (isNoLimit) {
            buttons.add(new CustomizedPassiveButton(2005, ButtonType.POST_FLOP, -1d, R.string.all_in));
        }
        return buttons;
    }

    /**
     * Returns null when the id is not in the chosen list, for example 2005 with isNoLimit false.
     * isNoLimit is ignored when isPreFlop is true.
     */
    public static CustomizedPassiveButton getButtonById(int buttonId, boolean isPreFlop, boolean isNoLimit) {
        List<CustomizedPassiveButton> buttons = isPreFlop ? getPreFlopButtonOptions() : getPostFlopButtonOptions(isNoLimit);
        for (CustomizedPassiveButton btn : buttons) {
            if (btn.getId() == buttonId) {
                return btn;
            }
        }
        return null;
    }
}
