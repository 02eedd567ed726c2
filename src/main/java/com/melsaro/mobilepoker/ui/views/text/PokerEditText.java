/*
 * Wraps a Material outlined text box around a TextInputEditText it creates itself, so the box
 * styling and the inner field are set up in code. Each constructor themes the context with the
 * outlined-box style, and init then sets the stroke, corners and hint colors and adds the field.
 * After XML inflation, a text watcher clears any shown error on every edit and forwards the change
 * to the optional OnTextChange callback. The other public methods pass straight through to the
 * inner field, doing nothing or returning null when getEditText finds no field.
 */
package com.melsaro.mobilepoker.ui.views.text;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melsaro.mobilepoker.R;

public class PokerEditText extends TextInputLayout {

    private OnTextChange onTextChangeCallback;

    public PokerEditText(@NonNull Context context) {
        // The wrapper is built inside the super call, since nothing may run before it, so the
        // outlined-box style is already in the theme that the parent constructor reads.
        super(new ContextThemeWrapper(context, R.style.Widget_MaterialComponents_TextInputLayout_OutlinedBox));
        init(null);
    }

    public PokerEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(new ContextThemeWrapper(context, R.style.Widget_MaterialComponents_TextInputLayout_OutlinedBox), attrs);
        init(attrs);
    }

    public PokerEditText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(new ContextThemeWrapper(context, R.style.Widget_MaterialComponents_TextInputLayout_OutlinedBox), attrs, defStyleAttr);
        init(attrs);

    }

    private void init(@Nullable AttributeSet attributeSet) {

        // The int pixel size widens to a float, and the same radius is given to all four corners
        // below.
        float radius = getResources().getDimensionPixelSize(R.dimen.view_padding_4);

        // Allow using rounded edit text
        setBoxBackgroundMode(BOX_BACKGROUND_OUTLINE);
        // Each makeStateList call builds a separate ColorStateList, one for the stroke and one for
        // the hint, using the same state rows and colors.
        setBoxStrokeColorStateList(makeStateList());
        // These widths are in pixels: 1 when unfocused and 4 when focused.
        setBoxStrokeWidth(1);
        setBoxStrokeWidthFocused(4);
        setBoxCornerRadii(radius, radius, radius, radius);
        setHintTextColor(makeStateList());

        // Create our own edit text
        TextInputEditText editText = new TextInputEditText(getContext(), attributeSet);
        // The same attributes may carry a hint, so it is cleared on the inner field to keep it
        // from being drawn inside the field as well as by the box.
        editText.setHint(null);
        editText.setMaxLines(1);

        // Index 0 puts the field ahead of any children declared in XML. The layout params are
        // built from the same attributes, so layout_width and layout_height must be present there;
        // a view built in code, without attributes, gets the default params.
        addView(editText, 0, attributeSet == null ? generateDefaultLayoutParams()
                : new LinearLayout.LayoutParams(getContext(), attributeSet));
    }


    /**
     * ColorStateList picks the first row whose states all match, so the order sets priority. A
     * focused box takes the primary color even while it is hovered.
     */
    private ColorStateList makeStateList() {
        final int[][] states = new int[][] {
                // Focused
                new int[] { android.R.attr.state_focused },
                // On hover
                new int[] { android.R.attr.state_hovered },
                // On not hover
                new int[] { -android.R.attr.state_hovered },
                new int[] { }, // Default state
        };

        // Colors pair with the state rows by index, so both arrays must keep the same length and
        // order.
        final int[] colors = new int[] {
                getResources().getColor(R.color.primary),
                0xDEFFFFFF,
                0x1FFFFFFF,
                0x61FFFFFF,
        };

        return new ColorStateList(states, colors);


    }

    /**
     * This runs after XML inflation, when init has already added the inner field, so getEditText
     * finds it and the watcher can attach.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        initRemoveErrorWatcher();
    }

    /**
     * The listener goes to the inner field instead of this layout, so touches on the typing area
     * reach it. It is dropped when there is no field.
     */
    @Override
    public void setOnTouchListener(OnTouchListener l) {
        EditText editText = getEditText();
        if (editText != null) {
            editText.setOnTouchListener(l);
        }
    }

    public void setOnTextChangeCallback(OnTextChange onTextChangeCallback) {
        this.onTextChangeCallback = onTextChangeCallback;
    }

    public void setSelection(int index) {
        EditText editText = getEditText();
        if (editText != null) {
            editText.setSelection(index);
        }
    }

    public void setOnEditorActionListener(TextView.OnEditorActionListener l) {
        EditText editText = getEditText();
        if (editText != null) {
            editText.setOnEditorActionListener(l);
        }
    }

    /**
     * This returns null when no field is present, so callers must check before indexing the array.
     */
    public Drawable[] getCompoundDrawables() {
        EditText editText = getEditText();
        if (editText != null) {
            return editText.getCompoundDrawables();
        }
        return null;
    }


    public void setInputType(int type) {
        EditText editText = getEditText();
        if (editText != null) {
            editText.setInputType(type);
        }
    }

    /**
     * This returns null when no field is present.
     */
    public CharSequence getText() {
        EditText editText = getEditText();
        if (editText != null) {
            return editText.getText();
        }
        return null;
    }

    public void setText(CharSequence text) {
        EditText editText = getEditText();
        if (editText != null) {
            editText.setText(text);
        }
    }

    private void initRemoveErrorWatcher() {
        EditText editText = getEditText();
        if (editText != null) {
            // The cast makes the lambda a PokerTextTextWatcher, whose only abstract method is
            // onTextChanged, so it can stand in for a full TextWatcher.
            editText.addTextChangedListener((PokerTextTextWatcher)(s, start, before, count) -> {
                // Any change, including one made through setText, hides the current error.
                setError(null);

                // The callback is read into a local once, so the null check and the call use the
                // same reference.
                OnTextChange onTextChange = onTextChangeCallback;
                if (onTextChange != null) {
                    onTextChange.onTextChanged(s, start, before, count);
                }
            });
        }
    }


    public interface OnTextChange {
        void onTextChanged(CharSequence s, int start, int before, int count);
    }

    /**
     * Default no-op bodies for the before and after hooks leave onTextChanged as the single
     * abstract method, which makes this interface a lambda target.
     */
    private interface PokerTextTextWatcher extends TextWatcher {

        default void beforeTextChanged(CharSequence s, int start, int count,
                                               int after) {
            // Nothing here
        }

        void onTextChanged(CharSequence s, int start, int before,
                                  int count);

        default void afterTextChanged(Editable s) {
            // Nothing here
        }
    }
}
