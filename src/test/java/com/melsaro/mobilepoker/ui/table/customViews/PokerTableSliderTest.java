/*
 * Drives a PokerTableSlider built without an activity and collects every value its listener
 * reports. The list is cleared after setup, so values reported while configuring do not count.
 * Snapping steps up from the minimum: 234 is 2.68 steps of 50 above 100 and becomes 250, while 960
 * is 17.2 steps and becomes 950. 30 is raised to the minimum, and 1010 and 5000 both give the
 * all-in of 1010.
 */
package com.melsaro.mobilepoker.ui.table.customViews;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PokerTableSliderTest {

    private final List<Long> values = new ArrayList<>();
    private PokerTableSlider slider;

    @Before
    public void setUp() {
        slider = new PokerTableSlider(RuntimeEnvironment.getApplication());
        slider.setOnValueChangedListener(value -> {
            values.add(value);
            return String.valueOf(value);
        });
        // Minimum raise 100, all-in 1010, steps of 50 from the minimum.
        slider.setLimitValues(1010, 100, 50);
        // The 600 pixel height gives touch positions a range, with y 0 at the top and 600 at the
        // bottom.
        slider.layout(0, 0, 100, 600);
        values.clear();
    }

    @Test
    public void raiseStaysWithinBoundsOnStepsAndAllInIsReachable() {
        slider.setCurrentPot(30);
        slider.setCurrentPot(234);
        slider.setCurrentPot(960);
        slider.setCurrentPot(1010);
        slider.setCurrentPot(5000);

        assertEquals(List.of(100L, 250L, 950L, 1010L, 1010L), values);
    }

    @Test
    public void dragToTheEndsGivesAllInAndMinimumUnlessDisabled() {
        // A press at the top reports all-in 1010, and a release at the bottom reports the minimum
        // 100.
        slider.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 0));
        slider.onTouchEvent(touch(MotionEvent.ACTION_UP, 600));
        // Once the slider is disabled, the next press reports nothing, so the list stays at two
        // values.
        slider.setEnabled(false);
        slider.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 0));

        assertEquals(List.of(1010L, 100L), values);
    }

    private static MotionEvent touch(int action, float y) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, 50, y, 0);
    }
}
