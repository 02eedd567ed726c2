package com.melsaro.mobilepoker.ui.common.adapter;

import java.util.List;

/**
 * Plain list adapter with no header. An empty list shows one EMPTY row, so its holder factory must
 * build a holder for RecyclerItemType.EMPTY.
 */
public class ListRecyclerAdapter<T> extends AbstractRecyclerAdapter<T> {

    public ListRecyclerAdapter(ItemHolderFactory itemHolderFactory, RecyclerViewBinder<T> viewBinder) {
        super(itemHolderFactory, viewBinder, false);
    }

    /**
     * Returns null for a position outside the list.
     */
    @Override
    public T getItem(int position) {
        if (position < 0 || position >= list.size()) {
            return null;
        }
        return list.get(position);
    }

    public List<T> getList() {
        return list;
    }

    @Override
    public int size() {
        return list.size();
    }

    @Override
    public boolean isEmpty() {
        return list.isEmpty();
    }

    @Override
    public void close() {
    }
}
