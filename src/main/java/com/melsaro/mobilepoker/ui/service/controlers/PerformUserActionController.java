/*
 * Maps a user's perform-action request onto messages for three action types: SIT_OUT, LEAVE_TABLE
 * and GO_BACK. It reads the active table and the member's own seat from pokerData to choose which
 * message to send. Every action type is then passed to the callbacks' doAction, unless the helper
 * returns true to say the action was fully handled.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.MessageHandler;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalUserInteractionNavigationData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalUserInteractionPerformActionData;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalLeaveTableRequest;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalUserInteractionRequest;
import com.melsaro.mobilepoker.communication.server.messages.requests.ChangePlayerStatusRequest;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.enums.PlayerStatus;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.table.data.TableData;

public class PerformUserActionController extends DefaultController<PerformActionCallback> {
    private final PokerData pokerData;
    /**
     * messageHandler carries ChangePlayerStatusRequest messages, while localMessageHandler carries
     * the leave-table and navigation requests.
     */
    private final MessageHandler messageHandler;
    private final MessageHandler localMessageHandler;

    public PerformUserActionController(PokerData pokerData, MessageHandler messageHandler, MessageHandler localMessageHandler) {
        this.pokerData = pokerData;
        this.messageHandler = messageHandler;
        this.localMessageHandler = localMessageHandler;
    }

    @Override
    protected void handleUserInteractionPerform(LocalUserInteractionPerformActionData localUserInteractionData) {
        // performServerAction runs inside the dispatched lambda, so its messages go out each time
        // dispatchData invokes the lambda. doAction is skipped only when the helper returns true.
        dispatchData(callback -> {
            if (!performServerAction(localUserInteractionData.getPerformActionType())) {
                callback.doAction(localUserInteractionData.getPerformActionType());
            }
        });
    }

    /**
     * Returns true only for GO_BACK at an active table where the member has no seat. Every other
     * path returns false, even after sending a message, so the UI still gets doAction.
     */
    private boolean performServerAction(LocalUserInteractionPerformActionData.PerformActionType performActionType) {
        int activeTableId = pokerData.getActiveTableId();
        TableData activeTable = pokerData.getActiveTable();
        // A null player is treated as the member not being seated at the active table. SIT_OUT
        // then does nothing, and GO_BACK leaves the table.
        PlayerData playerData = pokerData.getPlayer(pokerData.getActiveTableId(), pokerData.getMemberProfile().getId());
        switch (performActionType) {
            case SIT_OUT:
                if (playerData != null) {
                    // SIT_OUT works as a toggle: a READY player is set to SIT_OUT_NEXT_HAND, and a
                    // player with any other status is set back to READY.
                    if (playerData.getStatus() == PlayerStatus.READY.getValue()) {
                        messageHandler.sendMessage(ChangePlayerStatusRequest.create(activeTableId, PlayerStatus.SIT_OUT_NEXT_HAND.getValue()));
                    } else {
                        messageHandler.sendMessage(ChangePlayerStatusRequest.create(activeTableId, PlayerStatus.READY.getValue()));
                    }
                }
                break;
            case LEAVE_TABLE:
                if (activeTable != null) {
                    int tableId = activeTable.getTableInformation().getId();
                    localMessageHandler.sendMessage(LocalLeaveTableRequest.create(tableId));
                } else {
                    // With no active table there is nothing to leave, so the local handler is
                    // asked to finish the activity instead.
                    localMessageHandler.sendMessage(LocalUserInteractionRequest.navigate(LocalUserInteractionNavigationData.NavigationItemType.FINISH_ACTIVITY));
                }
                break;
            case GO_BACK:
                // GO_BACK has three outcomes: with no table the activity finishes; at a table
                // without a seat the table is left and doAction is suppressed; while seated
                // nothing is sent and doAction handles it.
                if (activeTable == null) {
                    localMessageHandler.sendMessage(LocalUserInteractionRequest.navigate(LocalUserInteractionNavigationData.NavigationItemType.FINISH_ACTIVITY));
                } else if (playerData == null) {
                    localMessageHandler.sendMessage(LocalLeaveTableRequest.create(activeTableId));
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }
}
