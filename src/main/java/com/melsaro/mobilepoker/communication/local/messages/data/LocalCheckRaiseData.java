package com.melsaro.mobilepoker.communication.local.messages.data;

import com.melsaro.mobilepoker.model.BaseObject;

import java.io.Serializable;

/**
 * A check/call (true) or raise (false) asked for by a gesture.
 */
public class LocalCheckRaiseData extends BaseObject implements Serializable {
    private final boolean checkCall;

    public LocalCheckRaiseData(boolean checkCall) {
        this.checkCall = checkCall;
    }

    public boolean isCheckCall() {
        return checkCall;
    }
}
