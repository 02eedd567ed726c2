package com.melsaro.mobilepoker.ui.views.buttons;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.res.ResourcesCompat;

import com.melsaro.mobilepoker.R;

/**
 * A button of the game's look: its background shows the normal, pressed and disabled states apart,
 * and its text keeps the readable text colour.
 */
public class PokerButton extends AppCompatButton {

    public PokerButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PokerButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.poker_button, getContext().getTheme()));
        setTextColor(ResourcesCompat.getColorStateList(getResources(), R.color.poker_button_text, getContext().getTheme()));
    }
}
