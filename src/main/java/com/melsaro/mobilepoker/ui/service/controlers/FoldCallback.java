/*
 * Callback that receives the table data when a fold is handled.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.ui.table.data.TableData;

public interface FoldCallback extends Callback {

    void onFold(TableData tableData);
}
