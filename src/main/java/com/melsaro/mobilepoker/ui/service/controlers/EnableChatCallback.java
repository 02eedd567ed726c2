package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.MemberProfileMessageData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBidActionData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.ui.table.data.TableData;

/**
 * Table and profile events that EnableChatController forwards: all-in bids, player leaves, table
 * information, hand start and end, and member profile updates. The controller also sends
 * player-status changes and table switches through tableInformation. The PlayerData it passes is
 * the signed-in member's seat, not the player who acted.
 */
public interface EnableChatCallback extends Callback {
    void bidAllIn(TableData tableData, PlayerBidActionData playerBidActionData);

    void playerLeave(TableData tableData, PlayerData player);

    void playerStatus(TableData tableData, PlayerData player);

    void tableInformation(TableData tableData, PlayerData player);

    void handStart(TableData tableData, int handId);

    void handEnd(TableData tableData);

    void updateMemberProfile(MemberProfileMessageData memberProfileMessageData);
}
