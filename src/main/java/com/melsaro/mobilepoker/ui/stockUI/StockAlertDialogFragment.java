package com.melsaro.mobilepoker.ui.stockUI;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.melsaro.mobilepoker.ui.service.controlers.Callback;
import com.melsaro.mobilepoker.ui.service.data.PokerConnection;
import com.melsaro.mobilepoker.ui.service.data.PokerData;

/**
 * Base of a dialog of a {@link StockActivity}, built from a layout of its own. While started it
 * binds to the game service: a dialog that implements a callback receives the service's
 * dispatches, and onGameServiceConnected runs on every connection.
 */
public abstract class StockAlertDialogFragment extends DialogFragment {

    private final GameServiceConnection gameServiceConnection =
            new GameServiceConnection(new GameServiceConnection.GameServiceConnectionListener() {
                @Override
                public void onGameServiceConnected(PokerData pokerData, PokerConnection pokerConnection) {
                    StockAlertDialogFragment.this.onGameServiceConnected(pokerData);
                }

                @Override
                public void onGameServiceDisconnected() {
                }
            });

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        View view = requireActivity().getLayoutInflater().inflate(getLayout(), null);
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity()).setView(view);
        return onDialogViewCreated(view, builder, getArguments());
    }

    @Override
    public void onStart() {
        super.onStart();
        gameServiceConnection.startConnection(requireContext(), this instanceof Callback ? (Callback) this : null);
    }

    @Override
    public void onStop() {
        super.onStop();
        gameServiceConnection.stopConnection(requireContext());
    }

    /**
     * Sets the dialog up from its inflated layout and arguments and builds it.
     */
    protected abstract Dialog onDialogViewCreated(View view, AlertDialog.Builder builder, Bundle arguments);

    protected abstract int getLayout();

    protected void onGameServiceConnected(@NonNull PokerData pokerData) {
    }

    public StockActivity getStockActivity() {
        return (StockActivity) getActivity();
    }
}
