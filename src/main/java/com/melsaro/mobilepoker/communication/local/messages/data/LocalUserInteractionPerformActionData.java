/*
 * Serializable payload naming one user action from PerformActionType (sitting out, leaving the
 * table or going back), fixed at construction with no setter.
 */
package com.melsaro.mobilepoker.communication.local.messages.data;

import com.melsaro.mobilepoker.model.BaseObject;

import java.io.Serializable;

public class LocalUserInteractionPerformActionData extends BaseObject implements Serializable {

    private PerformActionType performActionType;

    public LocalUserInteractionPerformActionData(PerformActionType performActionType) {
        this.performActionType = performActionType;
    }

    public PerformActionType getPerformActionType() {
        return performActionType;
    }

    /**
     * Only these three actions can be expressed; any new action must be added here before a
     * payload can carry it.
     */
    public enum PerformActionType {
        SIT_OUT,
        LEAVE_TABLE,
        GO_BACK,
    }
}
