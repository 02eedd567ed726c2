package com.melsaro.mobilepoker.ui.table.customViews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.melsaro.mobilepoker.R;

/**
 * A stack of chips with its amount, at a seat or in the pot. It can fly to another view (a bet
 * going to the pot) or come from one (a pot going to its winner); the listener set last hears the
 * end of the flight.
 */
public class ChipsView extends AppCompatTextView {

    private static final long MOVE_DURATION = 400L;

    private Animation.AnimationListener animationListener;

    public ChipsView(@NonNull Context context) {
        this(context, null);
    }

    public ChipsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setBackgroundResource(R.drawable.table1_chips);
        setTextColor(getResources().getColor(R.color.table1_chips_text));
    }

    public void setBalance(String balance) {
        setText(balance);
        setVisibility(View.VISIBLE);
    }

    public void setAnimationListener(Animation.AnimationListener animationListener) {
        this.animationListener = animationListener;
    }

    /**
     * The chips fly to the target and are hidden when they get there.
     */
    public void moveToViewAnimation(View target) {
        int[] delta = getDelta(target);
        startMove(new TranslateAnimation(0, delta[0], 0, delta[1]), View.INVISIBLE);
    }

    /**
     * The chips fly from the source to here and stay shown.
     */
    public void moveFromViewAnimation(View source) {
        int[] delta = getDelta(source);
        setVisibility(View.VISIBLE);
        startMove(new TranslateAnimation(delta[0], 0, delta[1], 0), View.VISIBLE);
    }

    private void startMove(TranslateAnimation animation, int visibilityAtEnd) {
        animation.setDuration(MOVE_DURATION);
        final Animation.AnimationListener listener = animationListener;
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation a) {
                if (listener != null) {
                    listener.onAnimationStart(a);
                }
            }

            @Override
            public void onAnimationEnd(Animation a) {
                setVisibility(visibilityAtEnd);
                if (listener != null) {
                    listener.onAnimationEnd(a);
                }
            }

            @Override
            public void onAnimationRepeat(Animation a) {
                if (listener != null) {
                    listener.onAnimationRepeat(a);
                }
            }
        });
        startAnimation(animation);
    }

    /**
     * The offset from this view's centre to the other view's centre, in window pixels.
     */
    private int[] getDelta(View other) {
        int[] mine = new int[2];
        int[] theirs = new int[2];
        getLocationInWindow(mine);
        other.getLocationInWindow(theirs);
        return new int[]{
                theirs[0] + other.getWidth() / 2 - (mine[0] + getWidth() / 2),
                theirs[1] + other.getHeight() / 2 - (mine[1] + getHeight() / 2)};
    }
}
