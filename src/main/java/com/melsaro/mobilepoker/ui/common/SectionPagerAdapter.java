package com.melsaro.mobilepoker.ui.common;

import android.content.Context;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter of a screen's tabs. A subclass adds the tabs that the settings allow; each tab has
 * a fixed id of its kind, which does not change with its position.
 */
public abstract class SectionPagerAdapter extends FragmentPagerAdapter {

    private final List<PokerTab> pokerTabs = new ArrayList<>();

    public SectionPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    /**
     * @param showTabTitle true in landscape
     */
    protected abstract void addTabs(Context context, SettingsData settingsData, List<PokerTab> pokerTabs,
                                    boolean showTabTitle);

    /**
     * Builds the tabs anew from the settings.
     */
    public void setupTabs(Context context, SettingsData settingsData, boolean showTabTitle) {
        pokerTabs.clear();
        addTabs(context, settingsData, pokerTabs, showTabTitle);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return pokerTabs.get(position).getFragment();
    }

    @Override
    public int getCount() {
        return pokerTabs.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        PokerTab pokerTab = pokerTabs.get(position);
        return pokerTab.isShowTitle() ? pokerTab.getTitle() : null;
    }

    @DrawableRes
    public int getTabIcon(int position) {
        return pokerTabs.get(position).getIconResId();
    }

    /**
     * @return the id of the tab at the position, or -1 when there is none
     */
    public int getPageId(int position) {
        return position >= 0 && position < pokerTabs.size() ? pokerTabs.get(position).getId() : -1;
    }

    /**
     * One tab: its title, fixed id, icon, whether the title is shown, and its page.
     */
    public static class PokerTab {

        private final String title;
        private final int id;
        private final int iconResId;
        private final boolean showTitle;
        private final Fragment fragment;

        public PokerTab(String title, int id, @DrawableRes int iconResId, boolean showTitle, Fragment fragment) {
            this.title = title;
            this.id = id;
            this.iconResId = iconResId;
            this.showTitle = showTitle;
            this.fragment = fragment;
        }

        public String getTitle() {
            return title;
        }

        public int getId() {
            return id;
        }

        public int getIconResId() {
            return iconResId;
        }

        public boolean isShowTitle() {
            return showTitle;
        }

        public Fragment getFragment() {
            return fragment;
        }
    }
}
