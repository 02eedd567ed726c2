/*
 * Builds RecyclerView view holders for the shop list from an adapter view type: one of two divider
 * layouts, a blank placeholder view, or an inflated shop item row. The adapter supplies the type,
 * createItemViewHolder picks the layout and holder class, and the item holder looks up its child
 * views once so binding code can reach them directly. Click wiring for an item goes through
 * setListener, which hands the holder's current adapter position to the container view.
 */
package com.melsaro.mobilepoker.googlePay;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.common.adapter.ItemHolderFactory;
import com.melsaro.mobilepoker.ui.common.adapter.RecyclerItemType;
import com.melsaro.mobilepoker.ui.views.buttons.PokerButton;

/**
 * Shop item creator
 */
public class ShopHolderFactory implements ItemHolderFactory {
    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Maps the adapter's view types to holders. Only these four are accepted and
        // any other type throws, so a new item type must be added here as well.
        switch (viewType){
            case RecyclerItemType.VERTICAL_DIVIDER:
                // The parent is passed so the layout's params resolve against it, and attachToRoot
                // is false because RecyclerView attaches holder views itself.
                return new DividerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.vertical_divider, parent, false));
            case RecyclerItemType.HORIZONTAL_DIVIDER:
                return new DividerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.horizontal_divider, parent, false));
            case RecyclerItemType.EMPTY:
                // The empty placeholder is built in code rather than inflated, so it has no layout
                // resource or child views.
                return new EmptyViewHolder(new View(parent.getContext()));
            case RecyclerItemType.ITEM:
                return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_dialog_item, parent, false));
            default:
                throw new IllegalArgumentException("View type is not supported, type:" + viewType);
        }
    }

    /**
     * Shop item view holder
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        final ShopView itemContainer;
        final AppCompatImageView chipImage;
        final AppCompatTextView chipCount;
        final PokerButton chipBuy;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // These lookups depend on ids in shop_dialog_item; findViewById returns null for a
            // missing id, which would surface as a null field when bound.
            itemContainer = itemView.findViewById(R.id.shop_item_container);
            chipImage = itemView.findViewById(R.id.shop_chip_image);
            chipCount = itemView.findViewById(R.id.shop_chip_count);
            chipBuy = itemView.findViewById(R.id.shop_chip_btn_buy);
        }

        // hook on view click events
        void setListener(OnShopItemClicked listener){
            // The position is read when this is called, so it must be called once the holder is
            // bound; before that RecyclerView reports NO_POSITION (-1), and after items move the
            // stored position goes stale until this is called again.
            itemContainer.setOnClickListener(listener,getAdapterPosition());
        }
    }

    /**
     * Divider  view holder
     */
    public static class DividerViewHolder extends RecyclerView.ViewHolder{

        DividerViewHolder(View itemView) {
            super(itemView);

        }
    }

    /**
     * Empty view holder
     */
    public static class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }
}
