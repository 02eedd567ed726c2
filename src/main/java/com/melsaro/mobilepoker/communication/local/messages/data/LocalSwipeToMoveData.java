/*
 * Immutable payload with one flag: true turns moving between tables by swiping on, false turns it
 * off.
 */
package com.melsaro.mobilepoker.communication.local.messages.data;

import com.melsaro.mobilepoker.model.BaseObject;

import java.io.Serializable;

/**
 * Whether swiping moves between tables.
 */
public class LocalSwipeToMoveData extends BaseObject implements Serializable {
    private final boolean enabled;

    public LocalSwipeToMoveData(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
