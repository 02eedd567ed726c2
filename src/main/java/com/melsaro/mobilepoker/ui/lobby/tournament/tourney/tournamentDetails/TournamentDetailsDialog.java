/*
 * Fills a details dialog from the game service's data. Once the service connects, it shows the
 * known summaries for the active details id and asks the server for the tournament view; later
 * calls to updateTournamentDetails and blindInformation refill the lists. The dialog keeps the
 * summaries it last showed. The register button uses them to ask for the opposite of the current
 * registration, and table rows use them to open that table and close the dialog. The lists are
 * rebuilt from scratch on each update, so repeated updates replace rows rather than add to them.
 */
package com.melsaro.mobilepoker.ui.lobby.tournament.tourney.tournamentDetails;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalJoinTableRequest;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalOpenTournamentTableRequest;
import com.melsaro.mobilepoker.communication.server.messages.data.BlindData;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.PrizesData;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentInformationData;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;
import com.melsaro.mobilepoker.communication.server.messages.requests.JoinTableRequest;
import com.melsaro.mobilepoker.communication.server.messages.requests.MTTViewRequest;
import com.melsaro.mobilepoker.communication.server.messages.requests.TournamentRegistrationRequest;
import com.melsaro.mobilepoker.ui.lobby.tournament.tourney.tournamentDetails.tabs.tables.TournamentDetailsTableData;
import com.melsaro.mobilepoker.ui.service.controlers.BlindCallback;
import com.melsaro.mobilepoker.ui.service.controlers.TournamentDetailCallback;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.StockAlertDialogFragment;
import com.melsaro.mobilepoker.ui.table.data.TableType;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The details of the tournament, sit-n-go or spin-n-go opened from the lobby: players, prizes,
 * blinds and tables. The player registers or unregisters here, and a tap on a table opens it.
 */
public class TournamentDetailsDialog extends StockAlertDialogFragment implements TournamentDetailCallback, BlindCallback {

    private TextView name;
    private TextView prizePool;
    private LinearLayout players;
    private LinearLayout prizes;
    private LinearLayout blinds;
    private LinearLayout tables;
    private TextView registerButton;
    /**
     * Null until the first details arrive; the register button does nothing until then.
     */
    private TournamentSummaries summaries;

    @Override
    protected Dialog onDialogViewCreated(View view, AlertDialog.Builder builder, Bundle arguments) {
        name = view.findViewById(R.id.tournament_details_name);
        prizePool = view.findViewById(R.id.tournament_details_prize_pool);
        players = view.findViewById(R.id.tournament_details_players);
        prizes = view.findViewById(R.id.tournament_details_prizes);
        blinds = view.findViewById(R.id.tournament_details_blinds);
        tables = view.findViewById(R.id.tournament_details_tables);
        registerButton = view.findViewById(R.id.tournament_details_register);
        view.findViewById(R.id.tournament_details_close).setOnClickListener(v -> dismiss());
        registerButton.setOnClickListener(v -> {
            if (summaries != null) {
                // Sends the negation of the current flag, so a registered player unregisters and
                // an unregistered one registers; the button label set in updateTournamentDetails
                // says which.
                getStockActivity().sendMessage(TournamentRegistrationRequest.create(summaries.getId(), !summaries.isImRegistered()));
            }
        });
        return builder.create();
    }

    /**
     * Shows what is known of the tournament and asks the server again, so that the blinds, which
     * are not kept, reach this dialog too.
     */
    @Override
    protected void onGameServiceConnected(@NonNull PokerData pokerData) {
        super.onGameServiceConnected(pokerData);
        // Nothing is shown or requested when the service holds no summaries for the active details
        // id.
        TournamentSummaries known = pokerData.getAnyTournamentSummaries(pokerData.getActiveTableDetailsSummariesId());
        if (known != null) {
            updateTournamentDetails(known, pokerData.getCurrencyForId(known.getCurrency()));
            getStockActivity().sendMessage(MTTViewRequest.create(known.getId(), 1, known.getPassword()));
        }
    }

    @Override
    public void updateTournamentDetails(TournamentSummaries tournamentSummaries, CurrencyData currencyData) {
        summaries = tournamentSummaries;
        name.setText(tournamentSummaries.getName());
        // The name and the button text are set even when the rest is skipped below.
        registerButton.setText(tournamentSummaries.isImRegistered() ? R.string.tournament_details_unregister
                : R.string.tournament_details_register);
        TournamentInformationData information = tournamentSummaries.getTournamentInformationData();
        // Without the information or the currency, the prize pool and the lists keep their
        // previous content.
        if (information == null || currencyData == null) {
            return;
        }
        prizePool.setText(getString(R.string.tournament_details_prize_pool,
                currencyData.getUserFriendlyValue(information.getTotalPrizePool(), true)));
        players.removeAllViews();
        // Players by table id, for the tables list.
        Map<Integer, Integer> playersByTable = new TreeMap<>();
        for (TournamentInformationData.Players player : information.getPlayerDatas()) {
            addLine(players, getString(R.string.tournament_details_player, player.getName(), player.getNbChips()));
            // Players whose table id is zero or below are left out of the count, so they appear in
            // the players list but add no table row.
            if (player.getIdTable() > 0) {
                Integer count = playersByTable.get(player.getIdTable());
                // Counts players per table. For example, players at tables 3, 7 and 3 give {3=2,
                // 7=1}, and since this is a TreeMap the rows come out as table 3, then table 7.
                playersByTable.put(player.getIdTable(), count == null ? 1 : count + 1);
            }
        }
        prizes.removeAllViews();
        List<PrizesData> prizeList = information.getPrizesDatas();
        for (int i = 0; i < prizeList.size(); i++) {
            // Places count from 1, so the first prize in the list is shown as place 1.
            addLine(prizes, getString(R.string.tournament_details_prize, i + 1,
                    currencyData.getUserFriendlyValue(prizeList.get(i).getAmount(), true)));
        }
        tables.removeAllViews();
        for (Map.Entry<Integer, Integer> table : playersByTable.entrySet()) {
            // The listener goes on the row that addLine returns, so a tap opens exactly that table
            // id.
            addLine(tables, getString(R.string.tournament_details_table, table.getKey(), table.getValue()))
                    .setOnClickListener(v -> openTable(table.getKey()));
        }
    }

    @Override
    public void blindInformation(List<BlindData> blindData) {
        // Replaces all blind rows with one row per level, in the order given.
        blinds.removeAllViews();
        for (BlindData level : blindData) {
            addLine(blinds, getString(R.string.tournament_details_blind, level.getLevel(),
                    level.getSmallBlind(), level.getBigBlind(), level.getAnte()));
        }
    }

    /**
     * Makes the table known under its tournament, then opens it as the active table and joins it
     * to watch.
     */
    private void openTable(int tableId) {
        // The tournament link is sent first, then the local join, then the server join; the dialog
        // closes only after all three messages are sent.
        getStockActivity().sendLocalMessage(LocalOpenTournamentTableRequest.create(new TournamentDetailsTableData(summaries, tableId)));
        getStockActivity().sendLocalMessage(LocalJoinTableRequest.create(tableId, TableType.getByValue(summaries.getType())));
        getStockActivity().sendMessage(JoinTableRequest.create(tableId));
        dismiss();
    }

    private TextView addLine(LinearLayout list, String text) {
        // Plain text rows built in the list's own context; the row is returned so callers can
        // attach a click listener.
        TextView line = new TextView(list.getContext());
        line.setText(text);
        list.addView(line);
        return line;
    }

    @Override
    protected int getLayout() {
        return R.layout.tournament_details_dialog_layout;
    }
}
