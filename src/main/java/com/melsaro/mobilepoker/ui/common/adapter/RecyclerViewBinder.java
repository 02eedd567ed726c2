/*
 * In AbstractRecyclerAdapter, getItemType gets the header-adjusted index, while onBindViewHolder
 * gets the adapter position.
 */
package com.melsaro.mobilepoker.ui.common.adapter;

import androidx.recyclerview.widget.RecyclerView;

public interface RecyclerViewBinder<T> {
    void onBindViewHolder(RecyclerView.ViewHolder holder, T data, int position);
    int getItemType(int position);
}
