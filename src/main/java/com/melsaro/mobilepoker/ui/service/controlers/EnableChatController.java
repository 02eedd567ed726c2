/*
 * Forwards table events that affect the chat UI to EnableChatCallback listeners, looking up each
 * event's TableData in PokerData first and dropping events for unknown tables. Hand starts, all-in
 * bids, player leaves and player status are dispatched only for the active table. Table
 * information, table switches and hand ends are dispatched for any known table. Player status,
 * table info and switches all reach listeners through tableInformation, along with the signed-in
 * member's PlayerData.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.MemberProfileMessageData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.EndOfHandData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.HandStartData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBidActionData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerLeaveData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerStatusData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.TableInformationData;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.table.data.TableData;

public class EnableChatController extends DefaultController<EnableChatCallback> {
    private final PokerData pokerData;

    public EnableChatController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    private boolean isTableActive(int tableId) {
        return tableId == pokerData.getActiveTableId();
    }

    @Override
    protected void handleHandStart(HandStartData handStart) {
        TableData tableData = pokerData.getTableData(handStart.getIdTable());

        if (tableData == null) {
            return;
        }

        // The chat button flag is set on every known table, even inactive ones, so it is already
        // set when the user switches to that table.
        tableData.showChatButton();

        // The check uses the stored table's own id, not the id from the hand-start message.
        if (isTableActive(tableData.getTableInformation().getId())) {
            dispatchData(callback -> callback.handStart(tableData, handStart.getIdHand()));
        }
    }

    @Override
    protected void handleBidAllIn(PlayerBidActionData playerBidActionData) {
        TableData tableData = pokerData.getTableData(playerBidActionData.getTableId());

        if (tableData == null) {
            return;
        }

        if (isTableActive(playerBidActionData.getTableId())) {
            dispatchData(callback -> {
                callback.bidAllIn(tableData, playerBidActionData);
            });
        }
    }

    @Override
    protected void handlePlayerLeave(PlayerLeaveData data) {
        TableData tableData = pokerData.getTableData(data.getIdTable());

        if (tableData == null) {
            return;
        }

        if (isTableActive(data.getIdTable())) {
            // The player passed is the signed-in member, not the player who left, and may be null
            // if the member is not seated.
            PlayerData player = tableData.getPlayer(pokerData.getMemberProfile().getId());
            dispatchData(callback -> callback.playerLeave(tableData, player));
        }
    }

    @Override
    protected void handlePlayerStatus(PlayerStatusData data) {
        TableData tableData = pokerData.getTableData(data.getIdTable());

        if (tableData == null) {
            return;
        }

        if (isTableActive(data.getIdTable())) {
            PlayerData player = tableData.getPlayer(pokerData.getMemberProfile().getId());
            // A status change is reported as a full table-information update, not through a
            // separate callback.
            dispatchData(callback -> callback.tableInformation(tableData, player));
        }
    }

    @Override
    protected void handleTableInfo(TableInformationData tableInformationData) {
        TableData tableData = pokerData.getTableData(tableInformationData.getId());

        if (tableData == null) {
            // When the id matches no table, it is retried as a tournament id, so tournament table
            // info reaches the table stored under that id.
            tableData = pokerData.getTableData(tableInformationData.getIdTournament());

            if (tableData == null) {
                return;
            }
        }

        PlayerData player = tableData.getPlayer(pokerData.getMemberProfile().getId());
        // This effectively final copy is needed because tableData is reassigned above and the
        // lambda must capture a variable that is not reassigned.
        TableData foundTableData = tableData;

        dispatchData(callback -> callback.tableInformation(foundTableData, player));
    }

    @Override
    public void handleSwitchTable(int tableId) {
        // Unlike the event handlers, a switch dispatches without the active-table check, since it
        // is the table being switched to.
        TableData tableData = pokerData.getTableData(tableId);

        if (tableData == null) {
            return;
        }

        PlayerData player = tableData.getPlayer(pokerData.getMemberProfile().getId());

        dispatchData(callback -> callback.tableInformation(tableData, player));
    }

    @Override
    protected void handleMemberProfile(MemberProfileMessageData memberProfileMessageData) {
        dispatchData(callback -> callback.updateMemberProfile(memberProfileMessageData));
    }

    @Override
    protected void handleEndOfHand(EndOfHandData data) {
        TableData tableData = pokerData.getTableData(data.getIdTable());

        if (tableData == null) {
            return;
        }

        // Hand end is dispatched for any known table, not only the active one.
        dispatchData(callback -> callback.handEnd(tableData));
    }

}
