/*
 * Creates the RecyclerView view holders for the avatar picker: each holder inflates the avatar
 * layout and keeps its image view so the adapter's binder can set the picture.
 */
package com.melsaro.mobilepoker.ui.pick_avatar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.common.adapter.ItemHolderFactory;
import com.melsaro.mobilepoker.ui.common.adapter.RecyclerItemType;

/**
 * Only view type ITEM is supported. Any other type throws, so the adapter must report ITEM for
 * every avatar item.
 */
public class AvatarItemHolderFactory implements ItemHolderFactory {

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        if (viewType == RecyclerItemType.ITEM) {
            // attachToRoot is false because RecyclerView attaches the row itself; the parent is
            // passed only so the layout params apply.
            View v = LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.pick_avatar_layout, parent, false);
            return new ItemViewHolder(v);
        } else {
            throw new IllegalArgumentException("View type is not supported, type:" + viewType);
        }
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        public ImageView selectionItemImage;

        /**
         * Private, so holders are created only through this factory.
         */
        private ItemViewHolder(View view) {
            super(view);
            selectionItemImage = view.findViewById(R.id.imageView);
        }
    }
}
