/*
 * Builds the three view holder kinds for the recent bar, chosen by the RecyclerItemType view type:
 * table rows, a header and an empty-state row. Each holder looks up its child views once when it
 * is created, and the item and header holders also set their fixed drawables then, so binding only
 * changes content for each table. The header layout comes from an overridable method, so a
 * subclass can use another one.
 */
package com.melsaro.mobilepoker.ui.recentTableBar;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.common.adapter.ItemHolderFactory;
import com.melsaro.mobilepoker.ui.common.adapter.RecyclerItemType;
import com.melsaro.mobilepoker.ui.table.customViews.CardView;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;

/**
 * ItemHolderFactory with ViewHolders used in recent bar view.
 */
public class RecentTableHolderFactory implements ItemHolderFactory {


    /**
     * ITEM is a table item, HEADER the header and EMPTY the empty state. Any other type throws.
     */
    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        if (viewType == RecyclerItemType.ITEM) {
            View v = LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.recent_table_item, parent, false);
            return new ItemViewHolder(v);
        } else if (viewType == RecyclerItemType.EMPTY) {
            // The empty state uses the lobby's empty layout.
            return new EmptyViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.fragment_lobby_empty, parent, false));
        } else if (viewType == RecyclerItemType.HEADER) {
            return new HeaderViewHolder(LayoutInflater.from(parent.getContext()).
                    inflate(getRecentBarHeaderLayout(), parent, false));
        }
        throw new IllegalArgumentException("View type is not supported, type:" + viewType);
    }

    /**
     * An overriding layout must contain a view with id headerIcon, because HeaderViewHolder sets a
     * background on it when it is created.
     */
    protected int getRecentBarHeaderLayout() {
        return R.layout.recent_bar_header;
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public final View container;
        public final ImageView backgroundImage;
        public final ImageView notification;
        /**
         * card1 to card7 are the seven slots that RecentBarViewController fills in this order.
         */
        public final CardView card1;
        public final CardView card2;
        public final CardView card3;
        public final CardView card4;
        public final CardView card5;
        public final CardView card6;
        public final CardView card7;
        public final View cardContainer;
        public final PokerTextView tableName;
        public final ImageView foldOverlay;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            // Every id must exist in recent_table_item; notification and foldOverlay are used at
            // once below, and the rest are used when rows are bound.
            container = itemView.findViewById(R.id.recent_table_container);
            backgroundImage = itemView.findViewById(R.id.recent_table_background);
            notification = itemView.findViewById(R.id.recent_table_notification);
            card1 = itemView.findViewById(R.id.recent_table_card1);
            card2 = itemView.findViewById(R.id.recent_table_card2);
            card3 = itemView.findViewById(R.id.recent_table_card3);
            card4 = itemView.findViewById(R.id.recent_table_card4);
            card5 = itemView.findViewById(R.id.recent_table_card5);
            card6 = itemView.findViewById(R.id.recent_table_card6);
            card7 = itemView.findViewById(R.id.recent_table_card7);
            cardContainer = itemView.findViewById(R.id.recent_table_card_container);
            tableName = itemView.findViewById(R.id.recent_table_name);
            foldOverlay = itemView.findViewById(R.id.recent_table_fold);


            // The notification and fold drawables are set once here with the context's theme;
            // binding only toggles whether they are visible.
            Resources res = itemView.getContext().getResources();
            Resources.Theme theme = itemView.getContext().getTheme();
            notification.setBackground(ResourcesCompat.getDrawable(res, R.drawable.top_bar_table_notification, theme));
            foldOverlay.setImageDrawable(ResourcesCompat.getDrawable(res, R.drawable.top_bar_item_overlay, theme));
        }
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {

        public final ImageView icon;

        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.headerIcon);
            // The add icon is fixed and set only here, because the controller's binder does not
            // bind header rows.
            icon.setBackground(ResourcesCompat.getDrawable(itemView.getContext().getResources(), R.drawable.top_bar_add, itemView.getContext().getTheme()));
        }
    }

    public static class EmptyViewHolder extends RecyclerView.ViewHolder {

        final PokerTextView title;

        public EmptyViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.fragment_tables_empty_title);
        }
    }
}
