/*
 * Builds a dropdown selector as a horizontal row: a label, an optional stretching spacer, and a
 * text showing the selected item with a down arrow. A tap anywhere on the row opens a PopupWindow
 * that holds a ListView, sized to fit its widest item. The ListView's adapter wraps the same items
 * list that the setters refill in place, and each refill notifies the adapter. Picking a row
 * closes the popup, updates selectedIndex and the shown text, and then calls the listener. The
 * constructors create the list and its adapter, so the setters can run at any time after
 * construction.
 */
package com.melsaro.mobilepoker.ui.views.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import com.melsaro.mobilepoker.R;

import java.util.ArrayList;
import java.util.List;

public class PokerSpinner extends LinearLayout {

    /**
     * The adapter built in createAdapter holds this same list object, so it is always cleared and
     * refilled, never replaced.
     */
    private final ArrayList<PokerSpinnerItem> items = new ArrayList<>();
    private OnItemSelectedListener onItemSelectedListener;
    private AppCompatTextView label;
    private AppCompatTextView spinnerText;
    /**
     * The selection is kept across item changes while the new list still reaches it; otherwise it
     * goes back to the first item.
     */
    private int selectedIndex = 0;
    private ListView listView;
    /**
     * Null until the first tap. Each tap creates a new window around the same listView.
     */
    private PopupWindow popupWindow;

    public PokerSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public PokerSpinner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    public <T extends PokerSpinnerItem> void  setItems(List<T> items) {
        addItemsInternal(items);
    }

    /**
     * Ids follow argument order from 0, so setStringItems("A", "B") gives the items ids 0 and 1.
     */
    public void setStringItems(String... items) {
        List<PokerSpinnerItem> pokerSpinnerItems = new ArrayList<>();
        int i = 0;
        for (String item : items) {
            pokerSpinnerItems.add(new PokerSpinnerItem(i, item));
            ++i;
        }

        addItemsInternal(pokerSpinnerItems);
    }

    public void setStringItems(List<String> items) {
        List<PokerSpinnerItem> pokerSpinnerItems = new ArrayList<>();
        int i = 0;
        for (String item : items) {
            pokerSpinnerItems.add(new PokerSpinnerItem(i, item));
            ++i;
        }

        addItemsInternal(pokerSpinnerItems);
    }

    public void setLabelText(int stringId) {
        setLabelText(getContext().getString(stringId));
    }

    public void setLabelText(CharSequence text) {
        label.setText(text);
    }

    /**
     * The position must be between 0 and size-1, or items.get throws. Unlike a tap, this does not
     * call the listener.
     */
    public void setSelection(int position) {
        selectedIndex = position;
        spinnerText.setText(items.get(selectedIndex).getValue(getContext()));
    }

    /**
     * With an empty list, selectedIndex is 0 and items.get throws.
     */
    public PokerSpinnerItem getSelectedItem() {
        return items.get(selectedIndex);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    private void init(@Nullable AttributeSet attributeSet) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setPadding(0, 0 ,0 ,0);

        // The child order is label, optional spacer, then spinnerText.
        addView(setUpLabel());

        if (shouldPushSpinnerToEnd(attributeSet)) {
            View spacer = new View(getContext());
            // Zero width with weight 1 lets the spacer take all the leftover width, which pushes
            // spinnerText to the end of the row.
            spacer.setLayoutParams(new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
            addView(spacer);
        }

        addView(setUpSpinner());

        createDropDown();
    }

    private boolean shouldPushSpinnerToEnd(@Nullable AttributeSet attributeSet) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attributeSet, R.styleable.PokerSpinner);
        // Index 0 of the PokerSpinner styleable is the push-to-end flag, false when absent.
        boolean shouldPush = typedArray.getBoolean(0, false);
        typedArray.recycle();

        return shouldPush;
    }

    private AppCompatTextView setUpLabel() {
        label = new AppCompatTextView(getContext());
        float textSize = getResources().getDimension(R.dimen.text_size_medium);
        // The label is set to nine tenths of the medium size, so 20px becomes 18px.
        label.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize - (textSize / 10.0f));
        label.setGravity(Gravity.CENTER_VERTICAL);
        return label;
    }

    private AppCompatTextView setUpSpinner() {
        // Set internal selectableItemBackground
        TypedValue outValue = new TypedValue();
        getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground,
                outValue, true);
        // The selectable background is set on the whole row, not on spinnerText, which matches the
        // click listener that createDropDown puts on the row.
        setBackgroundResource(outValue.resourceId);

        // Use arrow down icon
        Drawable resourceDrawable = ResourcesCompat.getDrawable(getResources(),
                R.drawable.baseline_keyboard_arrow_down,
                getContext().getTheme());
        // These dimensions are truncated to whole pixels.
        int padding = (int)getResources().getDimension(R.dimen.view_padding_2);
        int paddingStart = (int)getResources().getDimension(R.dimen.view_padding_16);
        int fontSize = (int)getResources().getDimension(R.dimen.text_size_medium);

        spinnerText = new AppCompatTextView(getContext());
        // The relative end slot places the arrow after the text in both left-to-right and
        // right-to-left layouts.
        spinnerText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, resourceDrawable, null);
        spinnerText.setCompoundDrawablePadding(padding);
        spinnerText.setGravity(Gravity.CENTER_VERTICAL);
        spinnerText.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
        spinnerText.setPadding(paddingStart, 0, 0, 0);

        return spinnerText;
    }

    private ArrayAdapter<PokerSpinnerItem> createAdapter() {
        // simple_list_item_1 has a TextView as its root, so the casts below hold. The text is
        // replaced with getValue, which can resolve string resources that the item's toString
        // would not show.
        return new ArrayAdapter<PokerSpinnerItem>(getContext(), android.R.layout.simple_list_item_1, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView textView = (TextView)super.getView(position, convertView, parent);

                textView.setGravity(Gravity.CENTER);
                textView.setText(getItem(position).getValue(getContext()));

                return textView;
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                TextView textView = (TextView)super.getView(position, convertView, parent);

                textView.setGravity(Gravity.CENTER);
                textView.setText(getItem(position).getValue(getContext()));

                return textView;
            }
        };
    }

    /**
     * This uses listView, so it relies on createDropDown having run during construction.
     */
    private <T extends PokerSpinnerItem> void addItemsInternal(List<T> items) {
        this.items.clear();
        this.items.addAll(items);

        // A shorter list than the selection starts again from its first item. An empty list leaves
        // the old text showing.
        if (selectedIndex >= this.items.size()) {
            selectedIndex = 0;
        }
        // With an empty list, this skips the text update and only notifies the adapter.
        if (!this.items.isEmpty()) {
            // Show the currently selected item
            spinnerText.setText(this.items.get(selectedIndex).getValue(getContext()));
        }

        ((BaseAdapter)listView.getAdapter()).notifyDataSetChanged();
    }

    private void createDropDown() {
        listView = new ListView(getContext());
        listView.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.dialog_background, getContext().getTheme()));
        listView.setAdapter(createAdapter());
        // The popup closes before the state is updated, and the listener receives the index and
        // item after spinnerText shows the new value.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            popupWindow.dismiss();

            selectedIndex = position;
            PokerSpinnerItem item = items.get(position);
            spinnerText.setText(item.getValue(getContext()));

            if (onItemSelectedListener != null) {
                onItemSelectedListener.onItemSelected(selectedIndex, item);
            }
        });

        this.setOnClickListener(v -> {
            popupWindow = new PopupWindow(getContext());
            popupWindow.setBackgroundDrawable(null);
            popupWindow.setContentView(listView);
            popupWindow.setTouchable(true);
            // A focusable, outside-touchable PopupWindow takes key focus and is dismissed by a
            // touch outside it.
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

            int textWidth = spinnerText.getWidth();
            // The widest measured item plus a 20px margin.
            int width = measureContentWidth(listView.getAdapter()) + 20;
            int xOffset = 0;
            // For a 200px text, items that measure 150px give 170, so the width becomes 200 with
            // no offset. Items that measure 260px give 280 and an offset of 40, so the popup is
            // shifted 40px left and centered under the text.
            if (width < textWidth) {
                width = textWidth;
            } else {
                // We need to take some of the available size, and put it on the left of the view
                xOffset = (width - textWidth) / 2;
            }

            popupWindow.setWidth(width);

            popupWindow.showAsDropDown(spinnerText, -xOffset,0);
        });
    }

    /**
     * Each adapter view is measured with no size limit and the largest width is returned, or 0 for
     * an empty adapter. A view is reused as convertView while the view type stays the same.
     */
    private int measureContentWidth(ListAdapter adapter) {
        ViewGroup measureParent = null;
        int maxWidth = 0;
        View itemView = null;
        int itemType = 0;

        final int widthMeasureSpec =
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        final int heightMeasureSpec =
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        final int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            final int positionType = adapter.getItemViewType(i);
            // A change of view type drops the previous view, so a row of one type is never handed
            // back as convertView for another.
            if (positionType != itemType) {
                itemType = positionType;
                itemView = null;
            }

            if (measureParent == null) {
                // getView gets a throwaway FrameLayout as its parent, so any layout params it
                // builds come from a real ViewGroup.
                measureParent = new FrameLayout(getContext());
            }

            itemView = adapter.getView(i, itemView, measureParent);
            itemView.measure(widthMeasureSpec, heightMeasureSpec);

            final int itemWidth = itemView.getMeasuredWidth();

            if (itemWidth > maxWidth) {
                maxWidth = itemWidth;
            }
        }

        return maxWidth;
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int position, PokerSpinnerItem item);
    }

    /**
     * Holds either literal text or a string resource id. A textId of -1 means the literal text is
     * used.
     */
    public static class PokerSpinnerItem {
        private final int id;
        private final String text;
        private final int textId;

        public PokerSpinnerItem(int id, String text) {
            this.id = id;
            this.text = text;
            this.textId = -1;
        }

        public PokerSpinnerItem(int id, int textId) {
            this.id = id;
            this.text = null;
            this.textId = textId;
        }

        public int getId() {
            return id;
        }

        public String getValue(Context context) {
            // A resource id is resolved through the given context on every call, so the shown text
            // follows that context's resources.
            return textId == -1 ? text : context.getString(this.textId);
        }
    }
}
