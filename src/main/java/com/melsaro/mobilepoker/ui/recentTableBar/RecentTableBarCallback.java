package com.melsaro.mobilepoker.ui.recentTableBar;

import com.melsaro.mobilepoker.ui.service.controlers.Callback;

import java.util.List;

/**
 * Receives the recent tables shown in the lobby's recent bar.
 */
public interface RecentTableBarCallback extends Callback {
    void updateRecentBar(List<RecentTablesData> recentTables);
}
