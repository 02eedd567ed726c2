/*
 * Each instance carries one table type in its arguments and keeps only lists of that type. Once
 * the game service connects, it stores PokerData, takes the current play-now filters and shows the
 * tables already stored. After that, the list callback that matches its type redraws the list.
 * Tables pass through the type's lobby filters, are sorted by id and handed to the adapter, whose
 * binder fills each row and sets its tap action. Play-now rows are marked activated when they
 * match the current play-now filters, and tapping one sends new filters as a local message instead
 * of joining.
 */
package com.melsaro.mobilepoker.ui.lobby;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalPlayNowFiltersUpdateData;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalJoinTableRequest;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalOpenTableDetailsRequest;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.RingSummariesData;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;
import com.melsaro.mobilepoker.ui.common.adapter.AbstractRecyclerViewBinder;
import com.melsaro.mobilepoker.ui.common.adapter.ItemHolderFactory;
import com.melsaro.mobilepoker.ui.common.adapter.ListRecyclerAdapter;
import com.melsaro.mobilepoker.ui.common.adapter.RecyclerItemType;
import com.melsaro.mobilepoker.ui.lobby.playnow.PlayNowFilters;
import com.melsaro.mobilepoker.ui.lobby.playnow.model.BuyIn;
import com.melsaro.mobilepoker.ui.lobby.playnow.model.GameType;
import com.melsaro.mobilepoker.ui.lobby.playnow.model.NumberOfPlayer;
import com.melsaro.mobilepoker.ui.service.controlers.PlayNowCallback;
import com.melsaro.mobilepoker.ui.service.controlers.RingGameCallback;
import com.melsaro.mobilepoker.ui.service.controlers.SitNGoCallback;
import com.melsaro.mobilepoker.ui.service.controlers.SpinNGoCallback;
import com.melsaro.mobilepoker.ui.service.controlers.TourneyCallback;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockFragment;
import com.melsaro.mobilepoker.ui.table.data.TableSummariesData;
import com.melsaro.mobilepoker.ui.table.data.TableType;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The table list of one lobby tab, filtered by the tab's lobby filters and kept current by the
 * list controllers. A ring table row joins the table; a play-now row chooses the stakes the
 * play-now button joins at; a row of another type opens its details.
 */
public class LobbyTablesFragment extends StockFragment implements RingGameCallback, TourneyCallback,
        SitNGoCallback, SpinNGoCallback, PlayNowCallback {

    /**
     * Arguments key for the table type's int value; getTableType reads it back, so it has to be
     * set through newInstance.
     */
    private static final String TABLE_TYPE = "table_type";

    private PokerData pokerData;
    private PlayNowFilters playNowFilters;

    /**
     * The adapter only gets lists from showTables, which waits until pokerData is set, so
     * onBindTable can use pokerData. The binder skips holders that are not table rows, such as the
     * empty row.
     */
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
        // requireArguments throws if the fragment was created without arguments, so instances must
        // come from newInstance.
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
        // Stored before showTables runs, because that method ignores every list while pokerData is
        // null. Lists that came in earlier were not kept, so the stored list from PokerData fills
        // the gap.
        this.pokerData = pokerData;
        playNowFilters = pokerData.getPlayNowFilters();
        showTables(getTableType(), pokerData.getTableSummariesDataList(getTableType()));
    }

    @Override
    public void updateRingTables(ArrayList<RingSummariesData> ringTables) {
        showTables(TableType.RING, ringTables);
    }

    @Override
    public void updateTourneyTables(ArrayList<TournamentSummaries> tables) {
        showTables(TableType.TOURNAMENT, tables);
    }

    @Override
    public void updateSitNGoTables(ArrayList<TournamentSummaries> tables) {
        showTables(TableType.SIT_N_GO, tables);
    }

    @Override
    public void updateSpinNGoTables(ArrayList<TournamentSummaries> tables) {
        showTables(TableType.SPIN_N_GO, tables);
    }

    @Override
    public void updateTables(ArrayList<RingSummariesData> tables, PlayNowFilters filters, CurrencyData defaultCurrency) {
        // The filters are stored before the type check in showTables, so they change even when
        // this tab then ignores the list.
        playNowFilters = filters;
        showTables(TableType.PLAY_NOW, tables);
    }

    /**
     * Shows the tables of this tab that pass its filters, by id; a list of another tab is ignored.
     */
    private void showTables(TableType listType, List<? extends TableSummariesData<?>> tables) {
        TableType tableType = getTableType();
        // Each callback names the type of its list, and a fragment keeps only its own; for
        // example, a TOURNAMENT tab returns here on updateRingTables.
        if (pokerData == null || listType != tableType) {
            return;
        }
        List<TableSummariesData<?>> shown = new ArrayList<>();
        for (TableSummariesData<?> table : tables) {
            // The filters are fetched from PokerData on every pass, so a change to them shows on
            // the next list update.
            if (pokerData.getFilters(tableType).shows(table)) {
                shown.add(table);
            }
        }
        // Sorting by id gives a fixed order whatever order the tables arrived in; for example, ids
        // 12, 3, 7 show as 3, 7, 12. Integer.compare avoids the overflow that a subtraction of ids
        // could hit.
        Collections.sort(shown, (first, second) -> Integer.compare(first.getId(), second.getId()));
        adapter.notify(shown);
    }

    private void onBindTable(TableViewHolder holder, TableSummariesData<?> data) {
        holder.name.setText(data.getName());
        // When no currency is found for the table's currency id, the ring info gets an empty stake
        // title instead of failing.
        CurrencyData currency = pokerData.getCurrencyForId(data.getCurrency());
        // Tournament, sit-and-go and spin-and-go lists all carry TournamentSummaries. Anything
        // else is treated as a ring summary and cast, so a new summary type needs its own branch
        // here.
        if (data instanceof TournamentSummaries) {
            TournamentSummaries tournament = (TournamentSummaries) data;
            // Registered tournaments use their own string; both strings get the registered count
            // and the max players, for example 5 and 9.
            holder.info.setText(getString(tournament.isImRegistered() ? R.string.lobby_tournament_info_registered
                    : R.string.lobby_tournament_info, tournament.getNbPlayerRegistered(), tournament.getMaxPlayers()));
        } else {
            holder.info.setText(getString(R.string.lobby_table_info, currency == null ? "" : currency.getStakeTitle(data.getBlind()),
                    ((RingSummariesData) data).getPlayerCount(), data.getMaxPlayers()));
        }
        TableType tableType = getTableType();
        // The type is checked first, so the cast to RingSummariesData only runs on play-now rows;
        // rows of every other type are never activated.
        holder.itemView.setActivated(tableType == TableType.PLAY_NOW && isChosen((RingSummariesData) data));
        // The table type is read once at bind time and captured, so the tap action always matches
        // this tab.
        holder.itemView.setOnClickListener(v -> {
            if (tableType == TableType.RING) {
                getStockActivity().sendLocalMessage(LocalJoinTableRequest.create(data.getId(), tableType));
            } else if (tableType == TableType.PLAY_NOW) {
                // No table is joined here; the tap only changes the play-now choice.
                choosePlayNowStakes((RingSummariesData) data);
            } else {
                getStockActivity().sendLocalMessage(LocalOpenTableDetailsRequest.create(data.getId(), tableType));
            }
        });
    }

    /**
     * The play-now button joins the first play-now table with these stakes, game and seats.
     */
    private void choosePlayNowStakes(RingSummariesData table) {
        // Builds the three filter parts from the tapped table: the game variant and hi-lo, the
        // seat count, and a buy-in in the default currency with the small blind, big blind and
        // player count.
        GameType gameType = new GameType();
        gameType.setVariant(table.getVariant());
        gameType.setHiLo(table.isHiLo());
        NumberOfPlayer numberOfPlayer = new NumberOfPlayer();
        numberOfPlayer.setNumberOfPlayer(table.getMaxPlayers());
        BuyIn buyIn = new BuyIn(pokerData.getDefaultCurrency());
        buyIn.setBuyIn(table.calculateDefaultBuyIn());
        buyIn.setBlindLow(table.getBlind());
        buyIn.setBlindHigh(table.calculateBigBlind());
        buyIn.setPlayers(table.getPlayerCount());
        // playNowFilters is not changed here, so the row highlight only moves when new filters
        // arrive through updateTables or a new service connection.
        getStockActivity().sendLocalMessage(new LocalMessageRequest(ResponseType.LOCAL_PLAY_NOW_FILTERS_UPDATE_MESSAGE,
                new LocalPlayNowFiltersUpdateData(gameType, numberOfPlayer, buyIn)));
    }

    /**
     * A row counts as chosen when the filters are set and match its variant, seat count, small
     * blind and default buy-in. Hi-lo, big blind and player count are not compared, so two tables
     * that differ only in those both show as chosen.
     */
    private boolean isChosen(RingSummariesData table) {
        return playNowFilters != null && playNowFilters.isSet()
                && playNowFilters.getGameType().getVariant() == table.getVariant()
                && playNowFilters.getNumberOfPlayer().getNumberOfPlayer() == table.getMaxPlayers()
                && playNowFilters.getBuyIn().getBlindLow() == table.getBlind()
                && playNowFilters.getBuyIn().getBuyIn() == table.calculateDefaultBuyIn();
    }

    private static class TableHolderFactory implements ItemHolderFactory {
        @Override
        public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // The EMPTY type gets the empty-lobby layout; every other type, not only ITEM, gets a
            // table row.
            if (viewType == RecyclerItemType.EMPTY) {
                return new RecyclerView.ViewHolder(inflater.inflate(R.layout.fragment_lobby_empty, parent, false)) {
                };
            }
            return new TableViewHolder(inflater.inflate(R.layout.lobby_table_item, parent, false));
        }
    }

    private static class TableViewHolder extends RecyclerView.ViewHolder {
        final PokerTextView name;
        final PokerTextView info;

        TableViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.lobby_table_name);
            info = itemView.findViewById(R.id.lobby_table_info);
        }
    }
}
