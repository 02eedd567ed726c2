/*
 * Default binder. The three-argument bind drops the position and calls an empty two-argument hook,
 * and every row is typed ITEM.
 */
package com.melsaro.mobilepoker.ui.common.adapter;

import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractRecyclerViewBinder<T> implements RecyclerViewBinder<T> {
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, T data, int position) { onBindViewHolder(holder, data); }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, T data) {}

    @Override
    public int getItemType(int position){ return RecyclerItemType.ITEM; }
}
