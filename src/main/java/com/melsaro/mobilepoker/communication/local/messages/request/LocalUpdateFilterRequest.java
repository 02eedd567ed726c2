/*
 * Builds a LOCAL_UPDATE_FILTER_MESSAGE request that starts with an empty LocalUpdateFilterData.
 * Callers then fill it through the setters, each of which writes into that same payload object.
 * The steps run in order: create, then set the fields needed, then dispatch.
 */
package com.melsaro.mobilepoker.communication.local.messages.request;

import com.melsaro.mobilepoker.communication.local.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalUpdateFilterData;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;
import com.melsaro.mobilepoker.ui.table.data.TableType;

public class LocalUpdateFilterRequest extends LocalMessageRequest {

    /**
     * No arguments are taken; every filter field keeps the payload's default until a setter
     * changes it.
     */
    public static LocalMessageRequest create() {
        return new LocalUpdateFilterRequest(ResponseType.LOCAL_UPDATE_FILTER_MESSAGE);
    }

    /**
     * Installing LocalUpdateFilterData here is what makes the casts in the setters hold, since
     * this private constructor is the only way to build the class.
     */
    private LocalUpdateFilterRequest(ResponseType type) {
        super(type, new LocalUpdateFilterData());
    }

    /**
     * Each setter casts getData() and forwards one value, so calls can come in any order, and a
     * later call overwrites an earlier one for the same field.
     */
    public void setLimit(int limitId) {
        ((LocalUpdateFilterData) getData()).setLimit(limitId);
    }

    public void setStake(int stakeId) {
        ((LocalUpdateFilterData) getData()).setStake(stakeId);
    }

    public void setHideFull(boolean hidden) {
        ((LocalUpdateFilterData) getData()).setHideFull(hidden);
    }

    public void setHideEmpty(boolean hidden) {
        ((LocalUpdateFilterData) getData()).setHideEmpty(hidden);
    }

    public void setShowPrivate(boolean shown) {
        ((LocalUpdateFilterData) getData()).setShowPrivate(shown);
    }

    public void setSpeed(int speedId) {
        ((LocalUpdateFilterData) getData()).setSpeed(speedId);
    }

    public void setVariant(int variantId) {
        ((LocalUpdateFilterData) getData()).setVariant(variantId);
    }

    public void setTableType(TableType tableType) {
        ((LocalUpdateFilterData) getData()).setTableType(tableType);
    }
}
