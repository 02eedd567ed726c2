package com.melsaro.mobilepoker.ui.table.customViews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.melsaro.mobilepoker.R;

import java.util.Locale;

/**
 * The tournament break notice. It counts down to the end of the break, once a second, and hides
 * itself when the time is over. A soft break (the game has not started yet) has its own text.
 */
public class TablePauseView extends AppCompatTextView {

    private static final long TICK = 1000L;

    private long endTimestamp;
    private boolean softBreak;
    private final Runnable tick = this::updateCountdown;

    public TablePauseView(@NonNull Context context) {
        this(context, null);
    }

    public TablePauseView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setBackgroundResource(R.drawable.table1_pause_background);
        setTextColor(getResources().getColor(R.color.table1_text));
        setVisibility(View.GONE);
    }

    public void gamePause(long endTimestamp, int tableId, boolean setVisible, boolean softBreak) {
        this.endTimestamp = endTimestamp;
        this.softBreak = softBreak;
        removeCallbacks(tick);
        updateCountdown();
    }

    public void resetData() {
        removeCallbacks(tick);
        setVisibility(View.GONE);
    }

    private void updateCountdown() {
        long secondsLeft = (endTimestamp - System.currentTimeMillis()) / 1000L;
        if (secondsLeft <= 0) {
            resetData();
            return;
        }
        String time = String.format(Locale.US, "%02d:%02d", secondsLeft / 60, secondsLeft % 60);
        setText(getContext().getString(softBreak ? R.string.table1_game_starts_in : R.string.table1_break_ends_in, time));
        setVisibility(View.VISIBLE);
        postDelayed(tick, TICK);
    }
}
