/*
 * Binds the filters drawer to a shared map of Filters keyed by table-type value. init finds the
 * views, fills the limit spinner, wires the listeners and then shows the filters of the given
 * type. Each user change sends a LocalUpdateFilterRequest that carries the current table type and
 * the one changed field; this controller never writes to the map itself. updateFiltersType and
 * onDrawerClose copy the stored filters back into the views while the binding flag is raised, so
 * the listeners stay quiet. The Null subclass does nothing in every call.
 */
package com.melsaro.mobilepoker.ui.lobby.filters;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.Spinner;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalUpdateFilterRequest;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.table.data.TableType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The lobby's right-hand filters drawer. It shows the filters of the current table type and sends
 * each change as a local filter update.
 */
public class FiltersUIController {

    /**
     * The limit values the drawer offers, in spinner order.
     */
    private static final int[] LIMITS = {Filters.ALL, 0, 1, 2};

    /**
     * Held by reference as given to init, so values stored into it elsewhere show up on the next
     * bind.
     */
    private Map<Integer, Filters> filters;
    /**
     * Null until updateFiltersType runs; while it is null, currentFilters returns null and the
     * limit listener sends nothing.
     */
    private TableType tableType;
    private CheckBox hideEmpty;
    private CheckBox hideFull;
    private CheckBox showPrivate;
    private Spinner limitSpinner;
    /**
     * True while the views are filled from the stored filters, so that no update is sent then.
     */
    private boolean binding;

    public void init(StockActivity activity, Map<String, Boolean> lobbyFilterSettings, boolean playNowEnabled,
                     Map<Integer, Filters> filters, TableType current) {
        this.filters = filters;
        hideEmpty = activity.findViewById(R.id.filter_hide_empty);
        hideFull = activity.findViewById(R.id.filter_hide_full);
        showPrivate = activity.findViewById(R.id.filter_show_private);
        limitSpinner = activity.findViewById(R.id.filter_limit);

        List<String> limitLabels = new ArrayList<>();
        // Labels follow LIMITS one for one, so spinner position i means limit LIMITS[i]; ALL gets
        // the generic all label.
        for (int limit : LIMITS) {
            limitLabels.add(activity.getString(Filters.getResIdForFilterValue(limit, Filters.KIND_LIMIT)));
        }
        ArrayAdapter<String> limitAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, limitLabels);
        limitAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        limitSpinner.setAdapter(limitAdapter);

        hideEmpty.setOnCheckedChangeListener((b, checked) -> {
            if (!binding) {
                LocalUpdateFilterRequest request = newRequest();
                request.setHideEmpty(checked);
                activity.sendLocalMessage(request);
            }
        });
        hideFull.setOnCheckedChangeListener((b, checked) -> {
            if (!binding) {
                LocalUpdateFilterRequest request = newRequest();
                request.setHideFull(checked);
                activity.sendLocalMessage(request);
            }
        });
        showPrivate.setOnCheckedChangeListener((b, checked) -> {
            if (!binding) {
                LocalUpdateFilterRequest request = newRequest();
                request.setShowPrivate(checked);
                activity.sendLocalMessage(request);
            }
        });
        limitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Filters current = currentFilters();
                // Besides the binding flag, the stored limit is compared too. A reported selection
                // that already matches, such as position 0 while the stored limit is ALL, sends
                // nothing.
                if (!binding && current != null && current.getLimit() != LIMITS[position]) {
                    LocalUpdateFilterRequest request = newRequest();
                    request.setLimit(LIMITS[position]);
                    activity.sendLocalMessage(request);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        updateFiltersType(current);
    }

    /**
     * Shows the stored filters of the given table type.
     */
    public void updateFiltersType(TableType tableType) {
        this.tableType = tableType;
        Filters current = currentFilters();
        // If init has not yet found the views, only the table type is stored; init's own call to
        // this method shows it later.
        if (current == null || hideEmpty == null) {
            return;
        }
        binding = true;
        hideEmpty.setChecked(current.isHideEmpty());
        hideFull.setChecked(current.isHideFull());
        showPrivate.setChecked(current.isShowPrivate());
        // A stored limit that is not in LIMITS leaves the spinner on its previous position.
        for (int i = 0; i < LIMITS.length; i++) {
            if (LIMITS[i] == current.getLimit()) {
                limitSpinner.setSelection(i, false);
            }
        }
        // Cleared only after every view is set, because the check-box listeners fire when
        // setChecked changes a state and would otherwise send the stored values back as changes.
        binding = false;
    }

    /**
     * Changes are sent as they are made, so closing the drawer only shows the stored state again.
     */
    public void onDrawerClose() {
        // Rebinds from the map, so the views match whatever the stored filters now hold.
        updateFiltersType(tableType);
    }

    private Filters currentFilters() {
        // Null when the map or the table type is missing, or when the map has no entry for the
        // type's value.
        return filters == null || tableType == null ? null : filters.get(tableType.getValue());
    }

    private LocalUpdateFilterRequest newRequest() {
        // Each change gets a fresh request, so one request never carries two changed fields.
        LocalUpdateFilterRequest request = (LocalUpdateFilterRequest) LocalUpdateFilterRequest.create();
        request.setTableType(tableType);
        return request;
    }

    public static class Null extends FiltersUIController {
        @Override
        public void init(StockActivity activity, Map<String, Boolean> lobbyFilterSettings, boolean playNowEnabled,
                         Map<Integer, Filters> filters, TableType current) {
        }

        @Override
        public void updateFiltersType(TableType tableType) {
        }

        @Override
        public void onDrawerClose() {
        }
    }
}
