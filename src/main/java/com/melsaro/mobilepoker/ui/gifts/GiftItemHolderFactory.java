/*
 * Maps a view type to a view holder. ITEM inflates the gift row layout, EMPTY wraps a bare View
 * with no content, and any other type throws IllegalArgumentException. GiftViewHolder looks up its
 * three child views once, so binding code can set them without searching again.
 */
package com.melsaro.mobilepoker.ui.gifts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.common.adapter.ItemHolderFactory;
import com.melsaro.mobilepoker.ui.common.adapter.RecyclerItemType;
import com.melsaro.mobilepoker.ui.views.buttons.PokerButton;

/**
 * Builds the gift rows: ITEM is a gift, EMPTY the empty row; any other type throws.
 */
public class GiftItemHolderFactory implements ItemHolderFactory {

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case RecyclerItemType.ITEM:
                // The parent is passed so the row gets the right layout params, and false leaves
                // attaching the row to RecyclerView.
                return new GiftViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.gift_item_layout, parent, false));
            case RecyclerItemType.EMPTY:
                // The bare View holds no content and stands as the empty row.
                return new EmptyViewHolder(new View(parent.getContext()));
            default:
                // The exception message carries the type, so an unexpected value shows up in the
                // error.
                throw new IllegalArgumentException("View type is not supported, type:" + viewType);
        }
    }

    /**
     * One gift: its type, its value and the unlock button.
     */
    public static class GiftViewHolder extends RecyclerView.ViewHolder {

        public final PokerButton unlockButton;
        public final TextView valueTextView;
        public final TextView typeTextView;

        GiftViewHolder(View itemView) {
            super(itemView);
            unlockButton = itemView.findViewById(R.id.gift_unlock_button);
            valueTextView = itemView.findViewById(R.id.gift_value);
            typeTextView = itemView.findViewById(R.id.gift_type);
        }
    }

    /**
     * Empty row.
     */
    public static class EmptyViewHolder extends RecyclerView.ViewHolder {
        EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }
}
