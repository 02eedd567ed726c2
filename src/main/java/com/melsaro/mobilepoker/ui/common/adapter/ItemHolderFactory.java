package com.melsaro.mobilepoker.ui.common.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Builds holders. viewType receives the value from getItemViewType, which is a RecyclerItemType
 * constant or a binder's own type.
 */
public interface ItemHolderFactory {
    RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType);
}
