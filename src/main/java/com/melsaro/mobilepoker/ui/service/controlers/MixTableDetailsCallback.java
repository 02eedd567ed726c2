package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.MixTableDetailsData;
import com.melsaro.mobilepoker.ui.table.data.TableData;

/**
 * The rotation details of a mixed-game table and changes of its current variant.
 */
public interface MixTableDetailsCallback extends Callback {

    void onMixTableDetails(MixTableDetailsData mixTableDetailsData);

    void mixTableVariantUpdated(TableData tableData);
}
