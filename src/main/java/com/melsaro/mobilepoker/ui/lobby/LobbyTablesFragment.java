package com.melsaro.mobilepoker.ui.lobby;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalJoinTableRequest;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalOpenTableDetailsRequest;
import com.melsaro.mobilepoker.communication.server.messages.data.RingSummariesData;
import com.melsaro.mobilepoker.ui.common.adapter.AbstractRecyclerViewBinder;
import com.melsaro.mobilepoker.ui.common.adapter.ItemHolderFactory;
import com.melsaro.mobilepoker.ui.common.adapter.ListRecyclerAdapter;
import com.melsaro.mobilepoker.ui.common.adapter.RecyclerItemType;
import com.melsaro.mobilepoker.ui.service.controlers.RingGameCallback;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockFragment;
import com.melsaro.mobilepoker.ui.table.data.TableSummariesData;
import com.melsaro.mobilepoker.ui.table.data.TableType;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The table list of one lobby tab. A ring table row joins the table; a row of another type opens
 * its details. The ring list follows the ring updates; the others are read on connect.
 */
public class LobbyTablesFragment extends StockFragment implements RingGameCallback {

    private static final String TABLE_TYPE = "table_type";

    private final ListRecyclerAdapter<TableSummariesData<?>> adapter =
            new ListRecyclerAdapter<>(new TableHolderFactory(), new AbstractRecyclerViewBinder<TableSummariesData<?>>() {
                @Override
                public void onBindViewHolder(RecyclerView.ViewHolder holder, TableSummariesData<?> data) {
                    if (holder instanceof TableViewHolder) {
                        onBindTable((TableViewHolder) holder, data);
                    }
                }
            });

    public static LobbyTablesFragment newInstance(TableType tableType) {
        LobbyTablesFragment fragment = new LobbyTablesFragment();
        Bundle arguments = new Bundle();
        arguments.putInt(TABLE_TYPE, tableType.getValue());
        fragment.setArguments(arguments);
        return fragment;
    }

    private TableType getTableType() {
        return TableType.getByValue(requireArguments().getInt(TABLE_TYPE));
    }

    @Override
    protected int getLayout(ScreenOrientation screenOrientation) {
        return R.layout.fragment_lobby_tables;
    }

    @Override
    protected void createControllersView(View rootView) {
        super.createControllersView(rootView);
        RecyclerView recyclerView = rootView.findViewById(R.id.lobby_tables_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(rootView.getContext()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onGameServiceConnected(PokerData pokerData) {
        super.onGameServiceConnected(pokerData);
        adapter.notify(new ArrayList<>(pokerData.getTableSummariesDataList(getTableType())));
    }

    @Override
    public void updateRingTables(ArrayList<RingSummariesData> ringTables) {
        if (getArguments() != null && getTableType() == TableType.RING) {
            List<TableSummariesData<?>> tables = new ArrayList<>(ringTables);
            adapter.notify(tables);
        }
    }

    private void onBindTable(TableViewHolder holder, TableSummariesData<?> data) {
        holder.name.setText(data.getName());
        holder.itemView.setOnClickListener(v -> {
            TableType tableType = getTableType();
            if (tableType == TableType.RING) {
                getStockActivity().sendLocalMessage(LocalJoinTableRequest.create(data.getId(), tableType));
            } else {
                getStockActivity().sendLocalMessage(LocalOpenTableDetailsRequest.create(data.getId(), tableType));
            }
        });
    }

    private static class TableHolderFactory implements ItemHolderFactory {
        @Override
        public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewId) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            if (viewId == RecyclerItemType.EMPTY) {
                return new RecyclerView.ViewHolder(inflater.inflate(R.layout.fragment_lobby_empty, parent, false)) {
                };
            }
            return new TableViewHolder(inflater.inflate(R.layout.lobby_table_item, parent, false));
        }
    }

    private static class TableViewHolder extends RecyclerView.ViewHolder {
        final PokerTextView name;

        TableViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.lobby_table_name);
        }
    }
}
