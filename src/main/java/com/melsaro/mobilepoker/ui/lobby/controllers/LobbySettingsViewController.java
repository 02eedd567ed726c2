/*
 * Drives the lobby's navigation drawer as the base for orientation-specific controllers: init
 * binds the drawer's views from the activity, wires their clicks to this controller and shows or
 * hides menu items per the drawer settings. After that, the update methods push server data into
 * the bound views: rakeback level and progress, avatar, online player counts, table count and
 * which statistic rows are visible. Every field is null until init has run, so init must be called
 * before any update method, or the first update throws a NullPointerException.
 */
package com.melsaro.mobilepoker.ui.lobby.controllers;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.core.content.res.ResourcesCompat;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.AvatarUploadData;
import com.melsaro.mobilepoker.communication.server.messages.data.PlayerLevelStatusData;
import com.melsaro.mobilepoker.communication.server.messages.enums.RakebackLevel;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.StatsPlayerOnlineData;
import com.melsaro.mobilepoker.model.LobbyDrawerSettings;
import com.melsaro.mobilepoker.ui.common.SettingsViewController;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.table.data.CardSortType;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;
import com.melsaro.mobilepoker.util.AndroidUtil;
import com.melsaro.mobilepoker.util.FormattingUtil;
import com.melsaro.mobilepoker.util.ImageUtil;

public abstract class LobbySettingsViewController extends SettingsViewController {
    protected PokerTextView maxRankTextView;
    protected PokerTextView currentRankTextView;
    protected PokerTextView nextRankTextView;
    protected PokerTextView progressTextView;
    protected ImageView playerAvatar;
    protected ProgressBar rakeProgressBar;
    protected View rakebackContainer;
    protected View maxRakebackContainer;
    protected Drawable defaultPlayerAvatar;
    protected PokerTextView playerOnlineAll;
    protected PokerTextView playerOnlineRing;
    protected PokerTextView playerOnlineTournament;
    protected PokerTextView playerOnlineIdle;
    protected PokerTextView numOfTables;

    protected View playerOnlineAllContainer;
    protected View playerOnlineRingContainer;
    protected View playerOnlineTournamentContainer;
    protected View playerOnlineIdleContainer;
    protected View numOfTablesContainer;


    /**
     * Calls the parent init first, then looks up each view by id on the activity. Menu items that
     * only need a click listener are held in locals; views that later updates change are kept in
     * fields. Every item listed here is dereferenced without a null check, so each id must exist
     * in the inflated layout.
     */
    @Override
    public void init(final StockActivity activity, final LobbyDrawerSettings drawerSettings, final ScreenOrientation orientation, final CardSortType cardSortType) {
        super.init(activity, drawerSettings, orientation, cardSortType);

        maxRakebackContainer = activity.findViewById(R.id.maxRakebackContainer);
        maxRankTextView = activity.findViewById(R.id.maxRankTextView);
        currentRankTextView = activity.findViewById(R.id.currentRankTextView);
        nextRankTextView = activity.findViewById(R.id.nextRankTextView);
        rakeProgressBar = activity.findViewById(R.id.rakeProgressBar);
        progressTextView = activity.findViewById(R.id.progressTextView);
        rakebackContainer = activity.findViewById(R.id.rakebackContainer);


        // Loaded once here so updateAvatar and subclasses can pass the same drawable alongside the
        // avatar file name.
        defaultPlayerAvatar = ResourcesCompat.getDrawable(activity.getResources(), R.drawable.avatar_default, activity.getTheme());
        playerAvatar = activity.findViewById(R.id.navigation_item_user_avatar);
        playerOnlineAll = activity.findViewById(R.id.navigation_item_players_online_all);
        playerOnlineRing = activity.findViewById(R.id.navigation_item_players_online_ring);
        playerOnlineTournament = activity.findViewById(R.id.navigation_item_players_online_tournament);
        playerOnlineIdle = activity.findViewById(R.id.navigation_item_players_online_idles);
        numOfTables = activity.findViewById(R.id.navigation_item_tables_count);

        playerAvatar.setOnClickListener(this);

        playerOnlineAllContainer = activity.findViewById(R.id.stats_player_online_all_container);
        playerOnlineRingContainer = activity.findViewById(R.id.stats_player_online_ring_container);
        playerOnlineTournamentContainer = activity.findViewById(R.id.stats_player_online_tournament_container);
        playerOnlineIdleContainer = activity.findViewById(R.id.stats_player_online_idle_container);
        numOfTablesContainer = activity.findViewById(R.id.stats_player_online_tables_container);

        activity.findViewById(R.id.navigation_open_settings).setOnClickListener(this);

        View logoutItem = activity.findViewById(R.id.navigation_item_logout);
        View cashierItem = activity.findViewById(R.id.navigation_item_cashier);
        View aboutItem = activity.findViewById(R.id.navigation_item_about);
        View changeSkinItem = activity.findViewById(R.id.navigation_item_change_skin);
        View handHistoryItem = activity.findViewById(R.id.navigation_item_hand_history);
        View changePasswordItem = activity.findViewById(R.id.navigation_item_change_password);
        View contactUsItem = activity.findViewById(R.id.navigation_item_contact_us);
        View customizeSkinItem = activity.findViewById(R.id.navigation_item_customize_skin);
        View giftsItem = activity.findViewById(R.id.navigation_item_gifts);
        View selfExclusionItem = activity.findViewById(R.id.navigation_item_self_exclusion);
        View leaderBoardItem = activity.findViewById(R.id.navigation_item_leaderboard);
        View customizeButtons = activity.findViewById(R.id.navigation_item_customize_buttons);

        // All these items share one listener, this controller, so its click handler has to tell
        // them apart by view.
        giftsItem.setOnClickListener(this);
        customizeSkinItem.setOnClickListener(this);
        cashierItem.setOnClickListener(this);
        aboutItem.setOnClickListener(this);
        changeSkinItem.setOnClickListener(this);
        handHistoryItem.setOnClickListener(this);
        changePasswordItem.setOnClickListener(this);
        contactUsItem.setOnClickListener(this);
        logoutItem.setOnClickListener(this);
        rakebackContainer.setOnClickListener(this);
        maxRakebackContainer.setOnClickListener(this);
        selfExclusionItem.setOnClickListener(this);
        customizeButtons.setOnClickListener(this);

        // The leaderboard is the only item with its own lambda; it reads the URL from
        // drawerSettings when clicked, not when init runs.
        leaderBoardItem.setOnClickListener(l -> openLeaderboardUrl(activity, drawerSettings.getLeaderboardUrl()));

        // GONE rather than INVISIBLE, so hidden items take no space and the remaining items close
        // up.
        selfExclusionItem.setVisibility(drawerSettings.isShowSelfExclude() ? View.VISIBLE : View.GONE);

        leaderBoardItem.setVisibility(drawerSettings.isShowLeaderboard() ? View.VISIBLE : View.GONE);

        contactUsItem.setVisibility(drawerSettings.isShowContactUs() ? View.VISIBLE : View.GONE);

        aboutItem.setVisibility(drawerSettings.isShowAbout() ? View.VISIBLE : View.GONE);

        changeSkinItem.setVisibility(drawerSettings.isShowChangeSkin() ? View.VISIBLE : View.GONE);

        changePasswordItem.setVisibility(drawerSettings.isShowChangePassword() ? View.VISIBLE : View.GONE);

        cashierItem.setVisibility(drawerSettings.isShowCashier() ? View.VISIBLE : View.GONE);
    }

    /**
     * Kept as a protected method so a subclass can override how the leaderboard URL is opened.
     */
    protected void openLeaderboardUrl(final StockActivity activity, final String url) {
        AndroidUtil.openUrl(activity, url);
    }

    /**
     * Chooses between two containers: the progress view for any level below DIAMOND and the
     * max-level view for DIAMOND. A null levelData returns at once and leaves both containers as
     * they were, while showRakeback false hides both containers before any level lookup.
     */
    @Override
    public void updateMemberRakebackLevel(PlayerLevelStatusData levelData, final boolean showRakeback) {
        if (levelData == null) {
            return;
        }
        if (!showRakeback) {
            AndroidUtil.hideView(rakebackContainer);
            AndroidUtil.hideView(maxRakebackContainer);
            return;
        }

        // The context is taken from an already bound view, which is why this method also depends
        // on init having run.
        final Context context = currentRankTextView.getContext();

        final RakebackLevel level = RakebackLevel.getByValue(levelData.getLevel());
        final String levelRewardValue = FormattingUtil.getFormattedValue(levelData.getRewardPercentage());
        // Both the current-level and max-level branches show this same label, the level name with
        // its reward percentage.
        final String levelStringValue = context.getString(R.string.rakeback_level_with_percentage, level.getStringValue(context), levelRewardValue);
        // DIAMOND is treated as the top level, so the next-level lookup below never runs for it.
        if (level != RakebackLevel.DIAMOND) {

            maxRakebackContainer.setVisibility(View.GONE);
            rakebackContainer.setVisibility(View.VISIBLE);

            currentRankTextView.setText(levelStringValue);
            currentRankTextView.setTextColor(level.getColor(context));
            // The same progress value drives both the bar and its label, so the number shown
            // always matches the bar.
            rakeProgressBar.setProgress(levelData.getProgress());
            progressTextView.setText(context.getString(R.string.number_with_percent, levelData.getProgress()));

            // The next level is looked up by the current numeric value plus one; for example, a
            // level value of 2 shows the level whose value is 3, next to
            // getRewardPercentageNextLevel.
            final RakebackLevel nextLevel = RakebackLevel.getByValue(levelData.getLevel() + 1);
            final String nextLevelRewardValue = FormattingUtil.getFormattedValue(levelData.getRewardPercentageNextLevel());
            final String nextLevelStringValue = context.getString(R.string.rakeback_level_with_percentage, nextLevel.getStringValue(context), nextLevelRewardValue);
            nextRankTextView.setText(nextLevelStringValue);
            nextRankTextView.setTextColor(nextLevel.getColor(context));
        } else {
            rakebackContainer.setVisibility(View.GONE);
            maxRakebackContainer.setVisibility(View.VISIBLE);

            maxRankTextView.setText(levelStringValue);
            maxRankTextView.setTextColor(level.getColor(context));
        }
    }

    /**
     * Unlike updateMemberRakebackLevel, this method has no null guard, so avatarData must not be
     * null.
     */
    @Override
    public void updateAvatar(final AvatarUploadData avatarData, final String mediaBaseUrl) {
        ImageUtil.setAvatarImage(avatarData.getAvatarFilename(), mediaBaseUrl, playerAvatar, defaultPlayerAvatar);
    }

    /**
     * Each count is written as a plain decimal string with no grouping. Whether a row can be seen
     * is set separately by updatePlayerStatusVisibility.
     */
    @Override
    public void updatePlayerOnline(final StatsPlayerOnlineData statsPlayerOnlineData) {
        playerOnlineAll.setText(String.valueOf(statsPlayerOnlineData.getPlayersConnected()));
        playerOnlineRing.setText(String.valueOf(statsPlayerOnlineData.getPlayersRing()));
        playerOnlineTournament.setText(String.valueOf(statsPlayerOnlineData.getPlayersTournament()));
        playerOnlineIdle.setText(String.valueOf(statsPlayerOnlineData.getPlayersIdles()));
    }

    @Override
    public void updateTableCount(final int totalNumTables) {
        numOfTables.setText(String.valueOf(totalNumTables));
    }

    /**
     * Each flag switches one stats row between VISIBLE and GONE. The parameter order differs from
     * the field order, so a caller must match the names and not their positions.
     */
    @Override
    public void updatePlayerStatusVisibility(final boolean showTables, final boolean showRing, final boolean showTournament, final boolean showIdles, final boolean showPlayersConnected) {
        playerOnlineAllContainer.setVisibility(showPlayersConnected ? View.VISIBLE : View.GONE);
        playerOnlineRingContainer.setVisibility(showRing ? View.VISIBLE : View.GONE);
        playerOnlineTournamentContainer.setVisibility(showTournament ? View.VISIBLE : View.GONE);
        playerOnlineIdleContainer.setVisibility(showIdles ? View.VISIBLE : View.GONE);
        numOfTablesContainer.setVisibility(showTables ? View.VISIBLE : View.GONE);
    }
}
