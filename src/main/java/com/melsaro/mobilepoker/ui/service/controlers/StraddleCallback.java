package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.ui.table.data.TableData;

/**
 * The straddle state of the active table changed.
 */
public interface StraddleCallback extends Callback {

    void onStraddleStatusChanged(TableData tableData);
}
