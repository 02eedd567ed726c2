/*
 * Base adapter that keeps its own copy of the latest data list and adds an optional header row, or
 * one placeholder row when empty. Binding and per-row types are handed to a RecyclerViewBinder.
 * Subclasses supply getItem, size, isEmpty and close. The notify methods replace the copy and then
 * tell RecyclerView what changed, and notifyWithDelay throttles those updates.
 */
package com.melsaro.mobilepoker.ui.common.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.List;

public abstract class AbstractRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Closeable {

    protected ItemHolderFactory itemHolderFactory;
    protected final RecyclerViewBinder<T> viewBinder;
    private int refreshMillis = 3000;
    protected final List<T> list = new ArrayList<>();
    private long lastUpdateMillis = 0;

    protected boolean enableHeader = false;

    public AbstractRecyclerAdapter(ItemHolderFactory itemHolderFactory, RecyclerViewBinder<T> viewBinder, boolean enableHeader) {
        this.itemHolderFactory = itemHolderFactory;
        this.viewBinder = viewBinder;
        this.enableHeader = enableHeader;
    }

    public void setRefreshTimeout(int seconds) {
        refreshMillis = seconds * 1000;
    }

    private void updateData(List<T> data) {
        // The list is cleared and then refilled from the caller's list, so later edits to that
        // list do not reach the adapter. A null argument leaves it empty.
        this.list.clear();
        if(data != null) {
            this.list.addAll(data);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return itemHolderFactory.createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int itemType = getItemViewType(position);
        if(RecyclerItemType.EMPTY == itemType || RecyclerItemType.HEADER == itemType){
            viewBinder.onBindViewHolder(holder, null, position);
        } else {
            // The header takes position 0, so data indexes are one lower. With a header, position
            // 3 binds getItem(2), while the binder still receives position 3.
            viewBinder.onBindViewHolder(holder, getItem(position - (enableHeader ? 1 : 0)), position);
        }
    }

    public abstract T getItem(int position);

    public abstract int size();

    public abstract boolean isEmpty();

    @Override
    public abstract void close();

    @Override
    public int getItemViewType(int position){
        // The placeholder row wins over the header, so an empty adapter shows only that row.
        if(position == 0 && isEmpty()) return RecyclerItemType.EMPTY;

        int indent = (enableHeader ? 1 : 0);
        if (enableHeader && position == 0) return RecyclerItemType.HEADER;
        return viewBinder.getItemType(position - indent);
    }

    @Override
    public int getItemCount() {
        return isEmpty() ? 1 : size() + (enableHeader ? 1 : 0);
    }

    public void notifyWithDelay(List<T> newList, boolean shouldFullUpdate) {
        // Applies the update only if more than refreshMillis has passed since the last applied
        // one, or if the size changed. With 3000 ms and a last update at 10000, a same-size list
        // at 12000 is dropped and one at 13001 is applied.
        if (System.currentTimeMillis() > lastUpdateMillis + refreshMillis || newList.size() != size()) {
            notify(newList, shouldFullUpdate);
            lastUpdateMillis = System.currentTimeMillis();
        }
    }

    public void notify(List<T> newList, boolean forceFullSetUpdate) {
        if(newList == null) return;
        // The sizes are compared before updateData, which would otherwise make them equal. A
        // forced update of the same size sends a range change over all rows, and anything else
        // sends a full data set change.
        boolean sameDataSize = newList.size() == list.size();
        updateData(newList);

        if(forceFullSetUpdate && sameDataSize) notifyItemRangeChanged(0, getItemCount());
        else notifyDataSetChanged();

    }

    public void notify(List<T> newList) {
        notify(newList, false);
    }

    public void notifyItemRangeInserted(List<T> list, int positionStart, int itemCount) {
        updateData(list);
        notifyItemRangeInserted(positionStart, itemCount);
    }

    public void notifyItemRangeRemoved(List<T> list, int positionStart, int itemCount) {
        updateData(list);
        notifyItemRangeRemoved(positionStart, itemCount);
    }
}
