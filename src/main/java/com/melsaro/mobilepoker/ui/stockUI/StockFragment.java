package com.melsaro.mobilepoker.ui.stockUI;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.melsaro.mobilepoker.ui.service.controlers.Callback;
import com.melsaro.mobilepoker.ui.service.data.PokerConnection;
import com.melsaro.mobilepoker.ui.service.data.PokerData;

/**
 * Base of a page of a {@link StockActivity}. It inflates the layout for the screen's orientation,
 * builds its controllers, and while started binds to the game service on its own: a page that
 * implements a callback receives the service's dispatches, and gets initControllers on the first
 * connection and onGameServiceConnected on every one.
 */
public abstract class StockFragment extends Fragment {

    private final GameServiceConnection gameServiceConnection =
            new GameServiceConnection(new GameServiceConnection.GameServiceConnectionListener() {
                @Override
                public void onGameServiceConnected(PokerData pokerData, PokerConnection pokerConnection) {
                    if (getView() == null) {
                        return;
                    }
                    if (!controllersInitialized) {
                        controllersInitialized = true;
                        initControllers(getStockActivity().getScreenOrientation(), pokerData);
                    }
                    StockFragment.this.onGameServiceConnected(pokerData);
                }

                @Override
                public void onGameServiceDisconnected() {
                }
            });
    private boolean controllersInitialized = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        ScreenOrientation screenOrientation = getStockActivity().getScreenOrientation();
        View rootView = inflater.inflate(getLayout(screenOrientation), container, false);
        controllersInitialized = false;
        createControllers(screenOrientation);
        createControllersView(rootView);
        return rootView;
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

    protected abstract int getLayout(ScreenOrientation screenOrientation);

    public void createControllers(ScreenOrientation screenOrientation) {
    }

    /**
     * Hands the inflated layout to the controllers.
     */
    protected void createControllersView(View rootView) {
    }

    /**
     * Runs on the first connection to the service, once the view exists.
     */
    public void initControllers(ScreenOrientation screenOrientation, PokerData pokerData) {
    }

    protected void onGameServiceConnected(PokerData pokerData) {
    }

    public StockActivity getStockActivity() {
        return (StockActivity) getActivity();
    }
}
