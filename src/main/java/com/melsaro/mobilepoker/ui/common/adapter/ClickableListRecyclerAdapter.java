/*
 * Adds an optional click callback to ListRecyclerAdapter. onClick forwards to the listener only
 * when one is set.
 */
package com.melsaro.mobilepoker.ui.common.adapter;

public class ClickableListRecyclerAdapter<T> extends ListRecyclerAdapter<T>  {

    private OnItemClickListener listener = null;

    public ClickableListRecyclerAdapter(ItemHolderFactory itemHolderFactory, RecyclerViewBinder<T> viewBinder) {
        super(itemHolderFactory, viewBinder);
    }

    public void setOnClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    protected void onClick(){
        if(listener != null) {
            listener.onClick();
        }
    }

}
