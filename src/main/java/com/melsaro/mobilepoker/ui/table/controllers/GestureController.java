/*
 * Turns touches on the table into local messages for the activity. init puts one gesture detector
 * on the table image, which sends a left or right swipe message when a fling qualifies. It puts a
 * second detector, shared by the card containers of the ten player views, which sends a click or
 * double-click large-cards request only for the local player's seat. The fling callback reads the
 * swipe flag each time it runs, so setTableSwipeEnabled takes effect without a new init. The two
 * static helpers read and write that setting in the default shared preferences.
 */
package com.melsaro.mobilepoker.ui.table.controllers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.preference.PreferenceManager;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalTableSwipedData;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalLargeCardsGestureRequest;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.table.customViews.PlayerView;

/**
 * Swipes on the table felt. While "swipe to move" is on, a left or right fling asks the service
 * to move to the next or previous recent table. The setting itself is kept in the shared
 * preferences. A tap or a double tap on the player's own cards is passed on as a large-cards
 * gesture.
 */
public class GestureController {

    /**
     * Preference key for the swipe setting; an absent key reads as false, so swiping starts off.
     */
    private static final String SWIPE_TO_MOVE_KEY = "swipe_to_move";
    /**
     * Least horizontal speed, in pixels per second as GestureDetector reports it, for a fling to
     * count.
     */
    private static final float MIN_FLING_VELOCITY = 800f;
    /**
     * Each id is looked up in turn to hook the own-cards detector onto that seat's card container;
     * an id the layout lacks gives null and is skipped.
     */
    private static final int[] PLAYER_VIEW_IDS = {R.id.tablePlayerView1, R.id.tablePlayerView2, R.id.tablePlayerView3,
            R.id.tablePlayerView4, R.id.tablePlayerView5, R.id.tablePlayerView6, R.id.tablePlayerView7,
            R.id.tablePlayerView8, R.id.tablePlayerView9, R.id.tablePlayerView10};

    private boolean tableSwipeEnabled;

    /**
     * No-op variant used before the controllers are created.
     */
    public static class Null extends GestureController {

        @Override
        public void init(StockActivity stockActivity, boolean swipeEnabled) {
        }

        @Override
        public void setTableSwipeEnabled(boolean enabled) {
        }
    }

    public static boolean getSwipeToMoveStatus(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(SWIPE_TO_MOVE_KEY, false);
    }

    public static void putSwipeToMoveStatus(Context context, boolean swipeToMove) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(SWIPE_TO_MOVE_KEY, swipeToMove).apply();
    }

    /**
     * A fling counts when it is mostly horizontal and fast enough.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void init(StockActivity stockActivity, boolean swipeEnabled) {
        this.tableSwipeEnabled = swipeEnabled;
        GestureDetector gestureDetector = new GestureDetector(stockActivity, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on the down event lets the touch listener claim the gesture, so
                // the view keeps receiving the moves and the up that a fling is detected from.
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Example: velocityX -1200 with velocityY 300 passes and becomes LEFT; velocityX
                // 900 with velocityY 1000 is mostly vertical and is ignored, as is any fling while
                // swiping is off.
                if (!tableSwipeEnabled || Math.abs(velocityX) < MIN_FLING_VELOCITY || Math.abs(velocityX) < Math.abs(velocityY)) {
                    return false;
                }
                LocalTableSwipedData.SwipeDirection direction = velocityX < 0
                        ? LocalTableSwipedData.SwipeDirection.LEFT : LocalTableSwipedData.SwipeDirection.RIGHT;
                stockActivity.sendLocalMessage(new LocalMessageRequest(ResponseType.LOCAL_TABLE_SWIPE_MESSAGE, new LocalTableSwipedData(direction)));
                return true;
            }
        });
        View table = stockActivity.findViewById(R.id.tableImage);
        table.setOnTouchListener((v, event) -> gestureDetector.onTouchEvent(event));
        initOwnCardsGestures(stockActivity);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initOwnCardsGestures(StockActivity stockActivity) {
        GestureDetector cardsDetector = new GestureDetector(stockActivity, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // This fires only after the detector has ruled out a second tap, so a double tap
                // sends DOUBLE_CLICK without a CLICK before it.
                stockActivity.sendLocalMessage(LocalLargeCardsGestureRequest.create(LocalLargeCardsGestureRequest.GestureEventType.CLICK));
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                stockActivity.sendLocalMessage(LocalLargeCardsGestureRequest.create(LocalLargeCardsGestureRequest.GestureEventType.DOUBLE_CLICK));
                return true;
            }
        });
        for (int id : PLAYER_VIEW_IDS) {
            PlayerView playerView = stockActivity.findViewById(id);
            if (playerView != null) {
                // The && short-circuits: on another player's seat the detector never sees the
                // event and the listener returns false, leaving the touch to the view's normal
                // handling.
                playerView.findViewById(R.id.table1_player_cards).setOnTouchListener(
                        (v, event) -> playerView.isMe() && cardsDetector.onTouchEvent(event));
            }
        }
    }

    /**
     * Only changes the flag the fling callback checks; the listeners stay installed.
     */
    public void setTableSwipeEnabled(boolean enabled) {
        this.tableSwipeEnabled = enabled;
    }
}
