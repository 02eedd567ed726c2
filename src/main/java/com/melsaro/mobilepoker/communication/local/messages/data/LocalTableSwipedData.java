/*
 * Immutable payload with the direction of a swipe over the table, one of the two values of the
 * nested SwipeDirection enum.
 */
package com.melsaro.mobilepoker.communication.local.messages.data;

import com.melsaro.mobilepoker.model.BaseObject;

import java.io.Serializable;

/**
 * The direction of a swipe over the table.
 */
public class LocalTableSwipedData extends BaseObject implements Serializable {

    /**
     * Only horizontal directions exist; no value stands for an up or down swipe.
     */
    public enum SwipeDirection {
        LEFT,
        RIGHT
    }

    private final SwipeDirection swipeDirection;

    public LocalTableSwipedData(SwipeDirection swipeDirection) {
        this.swipeDirection = swipeDirection;
    }

    public SwipeDirection getSwipeDirection() {
        return swipeDirection;
    }
}
