package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.ui.table.data.TableData;

/**
 * Receives a table together with the check-call flag of a check-raise request.
 */
public interface CheckRaiseCallback extends Callback {
    void onCheckRaise(TableData tableData, boolean isCheckCall);
}
