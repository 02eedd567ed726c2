package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.BountyRingData;
import com.melsaro.mobilepoker.ui.table.data.CardConfig;
import com.melsaro.mobilepoker.ui.table.data.TableData;

/**
 * A ring bounty was awarded to or collected by a player of the active table.
 */
public interface DealerBountyCallback extends Callback {

    void bountyAwarded(TableData tableData, BountyRingData bountyRingData, CardConfig cardConfig, String serverHttp);

    void bountyCollected(TableData tableData, BountyRingData bountyRingData, CardConfig cardConfig, String serverHttp);
}
