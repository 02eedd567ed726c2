/*
 * Text view that takes its text and link color from a "type" attribute and its background from an
 * "outline" flag, both read from the PokerTextView styleable. The color comes from
 * PokerTextViewType.fromAttr, and any type other than the three named ones falls back to the
 * regular text color. An outlined view gets a rounded pressed, disabled and normal state
 * background. Otherwise a clickable view gets the theme's borderless selectable background, and
 * any other view keeps the background it was inflated with.
 */
package com.melsaro.mobilepoker.ui.views.text;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import com.melsaro.mobilepoker.R;

public class PokerTextView extends AppCompatTextView {

    public PokerTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public PokerTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Index 1 is the position of the type attribute inside the PokerTextView styleable array, with
     * 0 used when the attribute is absent.
     */
    private PokerTextViewType getTextType(@Nullable AttributeSet attributeSet) {
        // A null attribute set still yields a TypedArray, so the defaults apply to views built
        // without XML attributes.
        TypedArray typedArray = getContext().obtainStyledAttributes(attributeSet, R.styleable.PokerTextView);
        int textViewTypeInt = typedArray.getInt(1, 0);
        typedArray.recycle();

        return PokerTextViewType.fromAttr(textViewTypeInt);
    }

    /**
     * Index 0 in the same styleable is the outline flag. Each helper obtains and recycles its own
     * TypedArray, so init reads the attributes twice.
     */
    private boolean isOutline(@Nullable AttributeSet attributeSet) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attributeSet, R.styleable.PokerTextView);
        boolean isOutline = typedArray.getBoolean(0, false);
        typedArray.recycle();

        return isOutline;
    }

    private void init(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        final int textColor;
        switch (getTextType(attributeSet)) {
            case PRIMARY_TEXT:
                textColor = context.getResources().getColor(R.color.primary);
                break;
            case ACCENT_TEXT:
                textColor = context.getResources().getColor(R.color.accent);
                break;
            case INVERSE_TEXT:
                textColor = context.getResources().getColor(android.R.color.black);
                break;
            default:
                textColor = context.getResources().getColor(R.color.text_color);
                break;
        }

        setTextColor(textColor);
        // Links share the text color, so they stand out only by their underline and not by color.
        setLinkTextColor(textColor);

        if (isOutline(attributeSet)) {
            setBackground(makeRoundedStateList(context.getResources()));

        } else {
            // The super constructor has already applied android:clickable from the attributes, so
            // this reflects the XML value.
            if (this.isClickable()) {
                TypedValue outValue = new TypedValue();
                // Passing true resolves references, so resourceId names the drawable itself and
                // not an attribute.
                getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackgroundBorderless,
                        outValue, true);

                setBackground(ResourcesCompat.getDrawable(getContext().getResources(), outValue.resourceId,
                        getContext().getTheme()));
            }
        }
    }

    /**
     * Rows are matched first to last. A pressed view shows the active drawable even when disabled,
     * and the empty row must stay last because it matches every state.
     */
    private StateListDrawable makeRoundedStateList(Resources resources) {
        final Drawable buttonActive = ResourcesCompat.getDrawable(resources, R.drawable.vertical_slider_button_active, getContext().getTheme());
        final Drawable buttonDisabled = ResourcesCompat.getDrawable(resources, R.drawable.vertical_slider_button_disabled, getContext().getTheme());
        final Drawable buttonNormal = ResourcesCompat.getDrawable(resources, R.drawable.vertical_slider_button, getContext().getTheme());


        StateListDrawable states = new StateListDrawable();
        states.addState(new int[] {android.R.attr.state_pressed}, buttonActive);
        states.addState(new int[] { -android.R.attr.state_enabled }, buttonDisabled);
        states.addState(new int[] { }, buttonNormal);

        return states;
    }
}
