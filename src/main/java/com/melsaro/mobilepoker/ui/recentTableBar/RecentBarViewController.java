/*
 * Drives the recent-table bar, a RecyclerView of RecentTablesData rows. init must run before
 * updateRecentTableBar, scrolling or navigation, because it creates the adapter and stores the
 * RecyclerView. updateRecentTableBar pushes a new list, scrolls to the active table and sets the
 * bar's visibility. Binding draws each row's cards or table name, and tapping a row or moving left
 * or right sends a local open-table request and starts the table activity. The Null subclass
 * ignores every public call, for screens without a bar.
 */
package com.melsaro.mobilepoker.ui.recentTableBar;

import android.content.Context;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalOpenRecentTableMessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CardData;
import com.melsaro.mobilepoker.ui.common.adapter.AbstractRecyclerViewBinder;
import com.melsaro.mobilepoker.ui.common.adapter.ListRecyclerAdapter;
import com.melsaro.mobilepoker.ui.stockUI.PokerActivityCreator;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.table.PokerTableActivity;
import com.melsaro.mobilepoker.ui.table.customViews.CardView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecentBarViewController controller for recent table bar. It in charge of responsibilities on the ui level.
 */
public class RecentBarViewController {

    private ListRecyclerAdapter<RecentTablesData> recyclerAdapter;
    private RecyclerView recyclerView;
    /**
     * GONE gives an empty bar's space back to the layout; INVISIBLE keeps the space.
     */
    private final boolean shouldBeGoneIfEmpty;
    private final StockActivity stockActivity;
    /**
     * Only ItemViewHolder rows are bound here; header and empty rows are left as they were
     * created.
     */
    private final AbstractRecyclerViewBinder<RecentTablesData> viewBinder = new AbstractRecyclerViewBinder<RecentTablesData>() {
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, RecentTablesData item) {
            if (holder instanceof RecentTableHolderFactory.ItemViewHolder) {
                onBindRingTableItem((RecentTableHolderFactory.ItemViewHolder) holder, item);
            }
        }
    };

    public RecentBarViewController(boolean shouldBeGoneIfEmpty, StockActivity stockActivity) {
        this.shouldBeGoneIfEmpty = shouldBeGoneIfEmpty;
        this.stockActivity = stockActivity;
    }

    public void init(Context context, RecyclerView recyclerView) {
        recyclerAdapter = new ListRecyclerAdapter<>(new RecentTableHolderFactory(), viewBinder);
        this.recyclerView = recyclerView;
        // Tells RecyclerView that changes to the list do not change the bar's own size.
        recyclerView.setHasFixedSize(true);
        this.recyclerView.setAdapter(recyclerAdapter);
    }

    private void onBindRingTableItem(RecentTableHolderFactory.ItemViewHolder holder, RecentTablesData data) {
        int backgroundDrawable = data.isActive() ? R.drawable.top_bar_preview_active : R.drawable.top_bar_preview_inactive;
        // Shown only for a background table where it is the player's turn and the player is not
        // sitting out; for example active=false, myTurn=true, sitOut=false shows it.
        boolean isNotificationVisible = !data.isActive() && data.isMyTurn() && !data.isSitOut();

        holder.backgroundImage.setBackground(ResourcesCompat.getDrawable(holder.backgroundImage.getContext().getResources(), backgroundDrawable, null));
        holder.foldOverlay.setVisibility(data.isFold() ? View.VISIBLE : View.INVISIBLE);
        holder.notification.setVisibility(isNotificationVisible ? View.VISIBLE : View.INVISIBLE);

        List<CardView> cardViews = new ArrayList<>();
        cardViews.add(holder.card1);
        cardViews.add(holder.card2);
        cardViews.add(holder.card3);
        cardViews.add(holder.card4);
        cardViews.add(holder.card5);
        cardViews.add(holder.card6);
        cardViews.add(holder.card7);

        // A null or empty card list shows the table name instead of cards.
        if (data.getCardDatas() == null || data.getCardDatas().size() == 0) {
            holder.cardContainer.setVisibility(View.GONE);
            holder.tableName.setVisibility(View.VISIBLE);
            holder.tableName.setText(data.getTableName());
        } else {
            holder.cardContainer.setVisibility(View.VISIBLE);
            holder.tableName.setVisibility(View.GONE);

            List<CardData> cardDatas = data.getCardDatas();
            // Each of the seven slots is shown or hidden on every bind; with five cards, slots 0
            // to 4 are drawn and slots 5 and 6 are GONE. Null entries are hidden, and cards past
            // the seventh are never drawn.
            for (int slot = 0; slot < cardViews.size(); ++slot) {
                if ((slot < cardDatas.size()) && slot < (cardViews.size())) {
                    CardData cardData = cardDatas.get(slot);
                    if (cardData != null) {
                        // This clears the faded flag on the data item itself, not only on the
                        // view.
                        cardData.setFaded(false);
                        // A recycled row may have hidden this slot for a table with fewer cards.
                        cardViews.get(slot).setVisibility(View.VISIBLE);
                        cardViews.get(slot).setCardDrawable("card_recent_bar_type", cardData);
                    } else {
                        cardViews.get(slot).setVisibility(View.GONE);
                    }
                } else {
                    cardViews.get(slot).setVisibility(View.GONE);
                }
            }
        }

        // Set again on each bind so a recycled row opens the table it now shows.
        holder.container.setOnClickListener(v -> recentTableClicked(data));

    }

    private void recentTableClicked(RecentTablesData data) {
        // The open request goes out before the table activity starts.
        stockActivity.sendLocalMessage(LocalOpenRecentTableMessageRequest.create(data.getTableId()));
        stockActivity.startPokerActivity(PokerActivityCreator.create(stockActivity, PokerTableActivity.class));

    }

    private void moveToNextOrPreviousTable(boolean isGoingToTheRight) {
        // Needs at least two tables and an active one; otherwise nothing happens.
        if (recyclerAdapter.getList().size() > 1) {
            int activeTableIndex = findActiveTableIndex();
            if (activeTableIndex != -1) {
                int moveDirection = (isGoingToTheRight ? 1 : -1);
                // Adding the list size keeps the sum non-negative before the modulo, so the index
                // wraps: with 3 tables, moving left from index 0 gives (0+3-1)%3=2, and moving
                // right from 2 gives (2+3+1)%3=0.
                int newTableIndex = (activeTableIndex + recyclerAdapter.getList().size() + moveDirection) % recyclerAdapter.getList().size();
                recentTableClicked(recyclerAdapter.getList().get(newTableIndex));
            }
        }
    }

    public void moveToNextTable() {
        moveToNextOrPreviousTable(true);
    }

    public void moveToPreviousTable() {
        moveToNextOrPreviousTable(false);
    }

    /**
     * Returns the first active table, or -1 when none is active.
     */
    private int findActiveTableIndex() {
        for (int i = 0; i < recyclerAdapter.getList().size(); ++i) {
            if (recyclerAdapter.getList().get(i).isActive()) {
                return i;
            }
        }
        return -1;
    }

    public void scrollToActiveTable() {
        int activeTableIndex = findActiveTableIndex();
        if (activeTableIndex != -1) {
            recyclerView.scrollToPosition(activeTableIndex);
        }
    }

    public void updateRecentTableBar(List<RecentTablesData> data) {
        recyclerAdapter.notify(data);
        // scrollToActiveTable reads the adapter's list, so it runs after notify.
        scrollToActiveTable();
        recyclerView.setVisibility(data.isEmpty() ? ((shouldBeGoneIfEmpty) ? View.GONE : View.INVISIBLE) : View.VISIBLE);
    }

    public static class Null extends RecentBarViewController {
        public Null() {
            // The null activity is never reached, because every public path that could lead to it
            // is overridden to do nothing.
            super(true, null);
        }

        @Override
        public void init(Context context, RecyclerView recyclerView) {
        }

        @Override
        public void scrollToActiveTable() {

        }

        @Override
        public void updateRecentTableBar(List<RecentTablesData> data) {

        }

        @Override
        public void moveToNextTable() {

        }

        @Override
        public void moveToPreviousTable() {

        }
    }
}
