/*
 * Drives the lobby's top bar from the screen's views. initMenu must run first, since it looks up
 * the spinner and buttons and wires their listeners; updateMenu then fills the currency list and
 * sets the play-now state. updateMenu and the spinner's listener share the currency list and the
 * default currency id, and the listener sends a default-currency request only when the picked id
 * differs from the stored one. The filter button opens the filters drawer, and onFilterChanged
 * marks that button from the current Filters. The nested Null subclass accepts the same calls but
 * does nothing in any of them.
 */
package com.melsaro.mobilepoker.ui.lobby.controllers;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalDefaultCurrencyRequest;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.ui.drawer.DrawerActor;
import com.melsaro.mobilepoker.ui.lobby.filters.Filters;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.views.buttons.PokerButton;

import java.util.ArrayList;
import java.util.List;

/**
 * The lobby top bar: the currency picker, the play-now button (enabled only on the play-now page)
 * and the filter button, which is marked while a filter is set.
 */
public class LobbyMenuController {

    /**
     * Kept in spinner order, so a spinner position indexes straight into it; updateMenu replaces
     * its content in place.
     */
    private final List<CurrencyData> currencies = new ArrayList<>();
    private Spinner currencySpinner;
    private ArrayAdapter<String> currencyAdapter;
    private PokerButton playNowButton;
    private View filterButton;
    /**
     * Holds -1 until updateMenu stores the default; the listener compares each pick against it and
     * then takes the picked id.
     */
    private int defaultCurrencyId = -1;

    public void initMenu(StockActivity activity, boolean hasPlayNow, boolean showCurrencyIcon) {
        currencySpinner = activity.findViewById(R.id.lobby_menu_currency);
        playNowButton = activity.findViewById(R.id.lobby_menu_play_now);
        filterButton = activity.findViewById(R.id.lobby_menu_filter);

        currencyAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, new ArrayList<>());
        currencyAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        currencySpinner.setAdapter(currencyAdapter);
        currencySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Setting the selection from updateMenu lands here too; only a new currency is sent.
                int currencyId = currencies.get(position).getId();
                if (currencyId != defaultCurrencyId) {
                    defaultCurrencyId = currencyId;
                    activity.sendLocalMessage(LocalDefaultCurrencyRequest.create(currencyId));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        playNowButton.setVisibility(hasPlayNow ? View.VISIBLE : View.GONE);
        // Starts disabled whatever hasPlayNow says; only updateMenu or enablePlayNow turns it on.
        playNowButton.setEnabled(false);
        playNowButton.setOnClickListener(v -> activity.sendLocalMessage(
                new LocalMessageRequest(ResponseType.LOCAL_JOIN_PLAY_NOW_TABLE, null)));

        filterButton.setOnClickListener(v -> activity.openDrawer(DrawerActor.FILTERS));
    }

    public void updateMenu(StockActivity activity, List<CurrencyData> currencies, int defaultCurrencyId, boolean playNowEnabled) {
        // Stored before the selection is set, so if the listener fires for that selection it sees
        // the same id and sends nothing.
        this.defaultCurrencyId = defaultCurrencyId;
        this.currencies.clear();
        if (currencies != null) {
            this.currencies.addAll(currencies);
        }
        List<String> names = new ArrayList<>();
        // Falls back to position 0 when no currency has the default id. For example, ids 5 and 9
        // with default 9 select position 1.
        int selected = 0;
        for (int i = 0; i < this.currencies.size(); i++) {
            names.add(this.currencies.get(i).getName());
            if (this.currencies.get(i).getId() == defaultCurrencyId) {
                selected = i;
            }
        }
        currencyAdapter.clear();
        currencyAdapter.addAll(names);
        // An empty list leaves the spinner without a selection, so this call never makes the
        // listener look up a position in an empty currencies list.
        if (!names.isEmpty()) {
            currencySpinner.setSelection(selected, false);
        }
        enablePlayNow(playNowEnabled);
    }

    public void enablePlayNow(boolean enabled) {
        playNowButton.setEnabled(enabled);
    }

    /**
     * Marks the filter button while any filter differs from its default.
     */
    public void onFilterChanged(Filters filters) {
        filterButton.setActivated(isAnyFilterSet(filters));
    }

    static boolean isAnyFilterSet(Filters filters) {
        // Null counts as no filter. Limit 0 is a real value, so choosing fixed limit marks the
        // button; it stays unmarked only when all three flags are false and all four value filters
        // are ALL (-2).
        return filters != null && (filters.isHideEmpty() || filters.isHideFull() || filters.isShowPrivate()
                || filters.getLimit() != Filters.ALL || filters.getSpeed() != Filters.ALL
                || filters.getStake() != Filters.ALL || filters.getVariant() != Filters.ALL);
    }

    /**
     * Every override is empty, so no views are looked up and no messages are sent when a caller
     * holds this instead.
     */
    public static class Null extends LobbyMenuController {
        @Override
        public void initMenu(StockActivity activity, boolean hasPlayNow, boolean showCurrencyIcon) {
        }

        @Override
        public void updateMenu(StockActivity activity, List<CurrencyData> currencies, int defaultCurrencyId, boolean playNowEnabled) {
        }

        @Override
        public void enablePlayNow(boolean enabled) {
        }

        @Override
        public void onFilterChanged(Filters filters) {
        }
    }
}
