package com.melsaro.mobilepoker.ui.table.controllers;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.melsaro.mobilepoker.communication.local.messages.data.LocalUserInteractionPerformActionData;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalUserInteractionRequest;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.table.data.TableData;

/**
 * The "Sit out" and "I'm back" buttons. Both send the SIT_OUT action, which the service turns into
 * a status change. Subclasses look the buttons up and set their look.
 */
public abstract class SitOutViewController {

    protected AppCompatTextView tableSeatOut;
    protected AppCompatTextView tableSeatOutIAmBack;
    protected View.OnClickListener clickListener;

    /**
     * No-op variant used before the controllers are created.
     */
    public static class Null extends SitOutViewController {

        @Override
        public void init(StockActivity stockActivity) {
        }

        @Override
        public void setVisibility(TableData tableData, PlayerData myData) {
        }
    }

    public void init(StockActivity stockActivity) {
        clickListener = v -> stockActivity.sendLocalMessage(
                LocalUserInteractionRequest.perform(LocalUserInteractionPerformActionData.PerformActionType.SIT_OUT));
    }

    /**
     * Neither button shows when not seated, in a replay or in a tournament. A seated player sees
     * "I'm back" while sitting out and "Sit out" otherwise.
     */
    public void setVisibility(TableData tableData, PlayerData myData) {
        boolean seated = myData != null && !tableData.isHandReplay() && !tableData.isTournament();
        tableSeatOut.setVisibility(seated && !myData.isSitOut() ? View.VISIBLE : View.GONE);
        tableSeatOutIAmBack.setVisibility(seated && myData.isSitOut() ? View.VISIBLE : View.GONE);
    }
}
