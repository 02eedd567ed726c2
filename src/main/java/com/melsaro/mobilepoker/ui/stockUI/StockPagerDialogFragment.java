/*
 * Inflates the subclass's layout and keeps its pager and tab strip, binds to the game service from
 * onStart to onStop, and builds the tabs from the PokerData of a connection. The binding passes no
 * callback, so the dialog gets no dispatches and only uses each connection to call setupTabs. That
 * call needs the pager found in onCreateView, and it does its work once.
 */
package com.melsaro.mobilepoker.ui.stockUI;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.common.SectionPagerAdapter;
import com.melsaro.mobilepoker.ui.service.data.PokerConnection;
import com.melsaro.mobilepoker.ui.service.data.PokerData;

/**
 * Base of a dialog that shows tabbed pages: its layout holds a pager (id pager) and a tab strip
 * (id tabs). The tabs are built from the settings once the game service is connected.
 */
public abstract class StockPagerDialogFragment extends DialogFragment {

    private final GameServiceConnection gameServiceConnection =
            new GameServiceConnection(new GameServiceConnection.GameServiceConnectionListener() {
                @Override
                public void onGameServiceConnected(PokerData pokerData, PokerConnection pokerConnection) {
                    setupTabs(pokerData);
                }

                @Override
                public void onGameServiceDisconnected() {
                }
            });
    /**
     * Set only by setupTabs; a non-null value marks the tabs as built.
     */
    private SectionPagerAdapter sectionPagerAdapter;
    private ViewPager viewPager;
    private TabLayout tabLayout;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(getLayout(), container, false);
        viewPager = rootView.findViewById(R.id.pager);
        tabLayout = rootView.findViewById(R.id.tabs);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The callback is always null here: unlike StockFragment, a subclass that implements
        // Callback is not passed on, so it gets no dispatches through this binding.
        gameServiceConnection.startConnection(requireContext(), null);
    }

    @Override
    public void onStop() {
        super.onStop();
        gameServiceConnection.stopConnection(requireContext());
    }

    protected abstract SectionPagerAdapter getSectionPagerAdapter();

    protected abstract int getLayout();

    /**
     * The tabs are built once; a later connection keeps them.
     */
    private void setupTabs(PokerData pokerData) {
        // If there is no pager yet, skip; the adapter stays null, so the next connection tries
        // again. If the adapter is already set, the tabs are built and nothing is redone.
        if (sectionPagerAdapter != null || viewPager == null) {
            return;
        }
        sectionPagerAdapter = getSectionPagerAdapter();
        StockActivity stockActivity = (StockActivity) requireActivity();
        // The adapter picks its tabs from the settings in PokerData and from whether the screen is
        // in any landscape orientation.
        sectionPagerAdapter.setupTabs(stockActivity, pokerData.getSettings(),
                stockActivity.getScreenOrientation().isAnyLandscape());
        viewPager.setAdapter(sectionPagerAdapter);
        // The tab strip is optional: without a view of id tabs the pager still gets its adapter,
        // only with no tabs shown.
        if (tabLayout != null) {
            tabLayout.setupWithViewPager(viewPager);
            // setupWithViewPager creates the tabs from the adapter's pages, so icons can only be
            // set after it; getTabAt may return null, hence the check.
            for (int i = 0; i < tabLayout.getTabCount(); i++) {
                TabLayout.Tab tab = tabLayout.getTabAt(i);
                if (tab != null) {
                    tab.setIcon(sectionPagerAdapter.getTabIcon(i));
                }
            }
        }
    }
}
