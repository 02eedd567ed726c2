/*
 * Shows a ring table's name and whether its mix details are present. It takes them from two
 * sources: the stored ring summaries when the service connects, and each later onMixTableDetails
 * call whose table id matches. Both sources go through showDetails, which tests only for null.
 */
package com.melsaro.mobilepoker.ui.dialogs.mix_table;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.MixTableDetailsData;
import com.melsaro.mobilepoker.communication.server.messages.data.RingSummariesData;
import com.melsaro.mobilepoker.ui.service.controlers.MixTableDetailsCallback;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.StockAlertDialogFragment;
import com.melsaro.mobilepoker.ui.table.data.TableData;

/**
 * The details of a mixed-game ring table: its name and whether its rotation is known yet. It
 * refreshes when the table's details arrive.
 */
public class MixTableDetailsDialog extends StockAlertDialogFragment implements MixTableDetailsCallback {

    private static final String KEY_TABLE_ID = "table_id";
    private static final String KEY_FLAG = "flag";

    private TextView nameView;
    private TextView detailsView;

    /**
     * The table id chooses both the summaries looked up and which detail callbacks are accepted.
     */
    public static Bundle makeBundle(int tableId, boolean flag) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TABLE_ID, tableId);
        bundle.putBoolean(KEY_FLAG, flag);
        return bundle;
    }

    @Override
    protected Dialog onDialogViewCreated(View view, AlertDialog.Builder builder, Bundle arguments) {
        nameView = view.findViewById(R.id.mix_table_name);
        detailsView = view.findViewById(R.id.mix_table_details);
        view.findViewById(R.id.cancel).setOnClickListener(v -> dismiss());
        return builder.create();
    }

    @Override
    protected void onGameServiceConnected(@NonNull PokerData pokerData) {
        super.onGameServiceConnected(pokerData);
        RingSummariesData summaries = pokerData.getRingSummaries(requireArguments().getInt(KEY_TABLE_ID));
        // With no summaries for the id, both views keep their layout text until a matching details
        // callback updates the details line.
        if (summaries != null) {
            nameView.setText(summaries.getName());
            showDetails(summaries.getMixTableDetailsData());
        }
    }

    private void showDetails(MixTableDetailsData data) {
        // Only presence matters here: non-null data shows the known text, and null shows the
        // unknown text.
        detailsView.setText(data != null ? R.string.mix_table_rotation_known : R.string.mix_table_rotation_unknown);
    }

    @Override
    public void onMixTableDetails(MixTableDetailsData mixTableDetailsData) {
        // Details for other tables are ignored; for example, details for table 12 change nothing
        // while table 7 is shown.
        if (mixTableDetailsData.getTableId() == requireArguments().getInt(KEY_TABLE_ID)) {
            showDetails(mixTableDetailsData);
        }
    }

    @Override
    public void mixTableVariantUpdated(TableData tableData) {
    }

    @Override
    protected int getLayout() {
        return R.layout.mix_table_details_dialog_layout;
    }
}
