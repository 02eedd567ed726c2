/*
 * Animates a Spin&Go multiplier draw. showDialog copies the drawn multiplier and the possible ones
 * into the arguments, and onDialogViewCreated resets the step counter and starts spinStep. Each
 * step shows the next possible multiplier in turn and reposts itself on the text view with a delay
 * that grows by a fixed amount. After SPIN_STEPS steps the drawn value is shown. onDestroyView
 * removes the pending step so that no callback runs after the view is gone.
 */
package com.melsaro.mobilepoker.ui.table.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.stockUI.StockAlertDialogFragment;
import com.melsaro.mobilepoker.ui.table.dialogs.spin_and_go.Multiplier;

import java.util.List;

/**
 * The Spin&Go prize wheel: it runs through the possible multipliers, slowing down, and stops on the
 * one that was drawn.
 */
public class SpinAndGoSpinnerDialog extends StockAlertDialogFragment {

    private static final String TAG = SpinAndGoSpinnerDialog.class.getName();
    private static final String MULTIPLIER_PARAM = "multiplier_param";
    private static final String POSSIBLE_MULTIPLIERS_PARAM = "possible_multipliers_param";
    /**
     * With 20 steps the delays run 60, 70, … 250 ms, about 3.1 s in all before the drawn value
     * appears.
     */
    private static final int SPIN_STEPS = 20;
    private static final long FIRST_STEP_DELAY = 50L;
    private static final long STEP_DELAY_INCREASE = 10L;

    private TextView multiplierText;
    private int multiplier;
    private long[] possibleMultipliers;
    private int step;
    /**
     * A single Runnable instance, so that removeCallbacks in onDestroyView can find and drop the
     * pending post.
     */
    private final Runnable spin = this::spinStep;

    public static void showDialog(FragmentManager fragmentManager, int multiplier, List<Long> possibleMultipliers) {
        if (fragmentManager.isStateSaved() || fragmentManager.findFragmentByTag(TAG) != null) {
            return;
        }
        Bundle bundle = new Bundle(2);
        bundle.putInt(MULTIPLIER_PARAM, multiplier);
        // A null list becomes an empty array, which makes the first step show the drawn multiplier
        // at once.
        long[] values = new long[possibleMultipliers == null ? 0 : possibleMultipliers.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = possibleMultipliers.get(i);
        }
        bundle.putLongArray(POSSIBLE_MULTIPLIERS_PARAM, values);
        SpinAndGoSpinnerDialog dialog = new SpinAndGoSpinnerDialog();
        dialog.setArguments(bundle);
        dialog.show(fragmentManager, TAG);
    }

    @Override
    protected Dialog onDialogViewCreated(View view, AlertDialog.Builder builder, Bundle arguments) {
        multiplier = arguments.getInt(MULTIPLIER_PARAM);
        possibleMultipliers = arguments.getLongArray(POSSIBLE_MULTIPLIERS_PARAM);
        multiplierText = view.findViewById(R.id.table1_spin_multiplier);
        view.findViewById(R.id.cancel).setOnClickListener(v -> dismiss());
        // Resetting the counter makes a re-created view spin again from the start.
        step = 0;
        spinStep();
        return builder.create();
    }

    @Override
    public void onDestroyView() {
        multiplierText.removeCallbacks(spin);
        super.onDestroyView();
    }

    @Override
    protected int getLayout() {
        return R.layout.table1_spin_and_go_dialog_layout;
    }

    /**
     * Shows the next possible multiplier; the last step shows the drawn one.
     */
    private void spinStep() {
        // Stops on the drawn value both at the end of the spin and when there is nothing to cycle
        // through.
        if (possibleMultipliers == null || possibleMultipliers.length == 0 || step >= SPIN_STEPS) {
            multiplierText.setText(new Multiplier(multiplier).toString());
            return;
        }
        // Cycles with a modulo: with three possible values, step 4 shows the second one (4 % 3 =
        // 1).
        multiplierText.setText(new Multiplier((int) possibleMultipliers[step % possibleMultipliers.length]).toString());
        step++;
        multiplierText.postDelayed(spin, FIRST_STEP_DELAY + step * STEP_DELAY_INCREASE);
    }
}
