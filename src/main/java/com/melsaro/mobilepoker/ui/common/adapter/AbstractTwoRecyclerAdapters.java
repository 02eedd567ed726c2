/*
 * Places one secondary row (a banner) after every repeatSecondaryItem primary rows, and the
 * secondary binder binds it. Banners stay off until setEnableBannerAdapter(true). Row type, row
 * count and index math all depend on the same repeat value.
 */
package com.melsaro.mobilepoker.ui.common.adapter;

import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractTwoRecyclerAdapters<T, A> extends AbstractRecyclerAdapter<T> {

    private final RecyclerViewBinder<A> secondaryViewBinder;
    private int repeatSecondaryItem = 5;
    private boolean enableSecondaryAdapter;

    public abstract A getSecondaryItem(int position);

    public AbstractTwoRecyclerAdapters(ItemHolderFactory itemHolderFactory, RecyclerViewBinder<T> viewBinder, RecyclerViewBinder<A> secondaryViewBinder, boolean enableHeader) {
        super(itemHolderFactory, viewBinder, enableHeader);

        this.secondaryViewBinder = secondaryViewBinder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int itemType = getItemViewType(position);
        if(RecyclerItemType.EMPTY == itemType || RecyclerItemType.HEADER == itemType){
            viewBinder.onBindViewHolder(holder, null, position);
        } else if(RecyclerItemType.BANNER_ITEM == itemType){
            // Picks the banner's ordinal. With no header and repeat 5, banners sit at positions 5,
            // 11 and 17. numberOfSecondaryItems(11) is 2, so position 11 binds
            // getSecondaryItem(1).
            secondaryViewBinder.onBindViewHolder(holder, getSecondaryItem(numberOfSecondaryItems(position)-1), position);
        } else {
            // Subtracts the header and the banners above the row. With no header and repeat 5,
            // position 7 maps to getItem(7 - 1), which is getItem(6).
            viewBinder.onBindViewHolder(holder,
                    getItem(position - (enableHeader ? 1 : 0) - (enableSecondaryAdapter ? numberOfSecondaryItems(position) : 0)),
                    position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if(position == 0 && isEmpty()){
            return RecyclerItemType.EMPTY;
        } else if(enableHeader && position == 0){
            return RecyclerItemType.HEADER;
        } else if(enableSecondaryAdapter && (position - ((enableHeader ? 1 : 0) + repeatSecondaryItem)) % (repeatSecondaryItem+1) == 0){
            return RecyclerItemType.BANNER_ITEM;
        }

        return RecyclerItemType.ITEM;
    }

    private int numberOfSecondaryItems(int currentPosition){
        return (currentPosition + 1 - (enableHeader ? 1 : 0)) / (repeatSecondaryItem+1);
    }

    @Override
    public int getItemCount() {
        if(isEmpty()) return 1;
        // Adds one banner per full group. With repeat 5, 12 items give 14 rows, with banners at
        // positions 5 and 11.
        return super.getItemCount() + (enableSecondaryAdapter ? size() / repeatSecondaryItem : 0);
    }

    public void setRepeatBannerItem(int repeatBannerItem){
        // Must be positive while banners are on, because getItemCount divides size() by it.
        this.repeatSecondaryItem = repeatBannerItem;
    }

    public void setEnableBannerAdapter(boolean enableBannerAdapter){
        this.enableSecondaryAdapter = enableBannerAdapter;
    }
}
