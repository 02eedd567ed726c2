/*
 * Draws a vertical bet slider and turns touches into bet amounts. A drag position becomes a share
 * of the range, getValidValue snaps it to the step grid, and setCurrentPot stores it, asks the
 * listener for the thumb label and redraws; onDraw maps the stored value back to a thumb position.
 * Until setLimitValues runs, minimum and maximum are both 0, so every value is 0.
 */
package com.melsaro.mobilepoker.ui.table.customViews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The vertical bet slider, in money units: bottom is the minimum raise, top the maximum. A value
 * is kept between the two and on a step from the minimum, except the maximum (all-in), which can
 * always be reached. Every new value goes to the listener, whose answer is the label on the thumb.
 */
public class PokerTableSlider extends View {

    /**
     * Hears each new value of the slider and answers the text to show for it.
     */
    public interface OnValueChangedListener {
        /**
         * Called on each setCurrentPot, including the one setLimitValues makes, and on every touch
         * down, move and up, even when the value is unchanged.
         */
        String onValueChanged(long newValue);
    }

    private static final int TRACK_COLOR = 0xFF37474F;
    private static final int FILL_COLOR = 0xFFFFC107;
    private static final int THUMB_COLOR = 0xFFFFFFFF;
    private static final int LABEL_COLOR = 0xFF212121;
    private static final int DISABLED_COLOR = 0xFF757575;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float density;

    private long minimum;
    private long maximum;
    private long step = 1;
    private long value;
    /**
     * Kept from the last listener answer; without a listener it stays as it was.
     */
    private String label = "";
    private OnValueChangedListener onValueChangedListener;

    public PokerTableSlider(@NonNull Context context) {
        this(context, null);
    }

    public PokerTableSlider(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnValueChangedListener(OnValueChangedListener onValueChangedListener) {
        this.onValueChangedListener = onValueChangedListener;
    }

    /**
     * Sets the bounds and the step, and puts the slider on the minimum.
     */
    public void setLimitValues(long maximum, long minimum, long step) {
        // A maximum below the minimum is raised to it, so the range collapses to the single value
        // minimum.
        this.maximum = Math.max(maximum, minimum);
        this.minimum = minimum;
        // A step of 0 or less becomes 1, so the division in getValidValue is never by zero.
        this.step = step > 0 ? step : 1;
        // Goes through setCurrentPot, so the listener hears the new minimum at once.
        setCurrentPot(minimum);
    }

    /**
     * Moves the slider to the given amount, kept within the bounds, and tells the listener.
     */
    public void setCurrentPot(long pot) {
        value = getValidValue(pot);
        if (onValueChangedListener != null) {
            String newLabel = onValueChangedListener.onValueChanged(value);
            // A null answer from the listener is shown as empty text.
            label = newLabel != null ? newLabel : "";
        }
        invalidate();
    }

    private long getValidValue(long requested) {
        // Checked before snapping so the maximum is reachable even when it is off the step grid.
        if (requested >= maximum) {
            return maximum;
        }
        if (requested <= minimum) {
            return minimum;
        }
        // Example: minimum 200, step 300, maximum 1000, request 950: round(750 / 300) = 3 steps
        // gives 1100, which the next line caps at 1000. A request of 437 with minimum 200 and step
        // 50 gives round(4.74) = 5 steps, so 450.
        long steps = Math.round((requested - minimum) / (double) step);
        return Math.min(maximum, minimum + steps * step);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false when disabled or not yet laid out lets the event go elsewhere.
        if (!isEnabled() || getHeight() <= 0) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                float travel = getTravel();
                // Distance of the finger above the lowest thumb centre; the thumb centre moves
                // between one radius above the bottom and one radius below the top.
                float fromBottom = getHeight() - getThumbRadius() - event.getY();
                // Example: height 300 and radius 22 give travel 256; a touch at y 150 is 128 above
                // the lowest centre, share 0.5, the middle of the range before snapping.
                float share = travel > 0 ? Math.max(0f, Math.min(1f, fromBottom / travel)) : 0f;
                setCurrentPot(minimum + Math.round(share * (maximum - minimum)));
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // performClick on release lets click listeners and accessibility services see
                    // the gesture.
                    performClick();
                }
                // Consuming ACTION_DOWN is what makes the view receive the move and up events that
                // follow.
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Redraws because the fill and thumb colours depend on the enabled state.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = getThumbRadius();
        float centerX = getWidth() / 2f;
        float trackHalfWidth = 3 * density;
        // Inverse of the touch mapping; with an empty range the thumb sits at the bottom.
        float share = maximum > minimum ? (value - minimum) / (float) (maximum - minimum) : 0f;
        float thumbY = getHeight() - radius - share * getTravel();

        paint.setColor(TRACK_COLOR);
        rect.set(centerX - trackHalfWidth, radius, centerX + trackHalfWidth, getHeight() - radius);
        canvas.drawRoundRect(rect, trackHalfWidth, trackHalfWidth, paint);

        paint.setColor(isEnabled() ? FILL_COLOR : DISABLED_COLOR);
        // The filled part runs from the thumb down to the lower end of the track.
        rect.set(centerX - trackHalfWidth, thumbY, centerX + trackHalfWidth, getHeight() - radius);
        canvas.drawRoundRect(rect, trackHalfWidth, trackHalfWidth, paint);

        paint.setColor(isEnabled() ? THUMB_COLOR : DISABLED_COLOR);
        canvas.drawCircle(centerX, thumbY, radius, paint);

        paint.setColor(LABEL_COLOR);
        // Subtracting half of descent plus ascent (ascent is negative) puts the text's vertical
        // centre on the thumb centre.
        canvas.drawText(label, centerX, thumbY - (paint.descent() + paint.ascent()) / 2, paint);
    }

    private float getThumbRadius() {
        // Half the width caps the radius so the thumb does not overflow a narrow view.
        return Math.min(getWidth() / 2f, 22 * density);
    }

    private float getTravel() {
        return getHeight() - 2 * getThumbRadius();
    }
}
