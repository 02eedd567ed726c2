package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * Whose turn it is, with the amounts that player may bet (message 21). Value holds the minimum
 * bet, Value2 the minimum raise, Value3 the maximum raise, and Values the player's bet so far,
 * the player's balance, the pot, the highest bet, the seven stud double bet and the bring-in
 * flag (1 or 0). The pre-action and the member id are client state.
 */
public class PlayerTurnChangeData extends ServerMessageData implements Serializable {

    /**
     * The action the player chose before the turn came.
     */
    public enum PreActionStatus {
        NOT_SET, FOLD, CHECK_FOLD, CHECK, CALL, CALL_ANY
    }

    private PreActionStatus preActionStatus = PreActionStatus.NOT_SET;
    private long preActionMoneyBalance;
    private int myId = -1;
    private boolean showCard;

    /**
     * The turn of nobody, held by a table before its first turn message.
     */
    public PlayerTurnChangeData() {
    }

    private PlayerTurnChangeData(ServerMessageData msg) {
        super(msg);
    }

    public static PlayerTurnChangeData getInstance(ServerMessageData msg) {
        return new PlayerTurnChangeData(msg);
    }

    /**
     * Below 0 when there is nothing to call.
     */
    public long getMinimumBet() {
        return getValue();
    }

    /**
     * The minimum and maximum raise are both 0 when the player may not raise.
     */
    public long getMinimumRaise() {
        return getValue2();
    }

    public long getMaximumRaise() {
        return getValue3();
    }

    public long getPlayerAlreadyBet() {
        return valueAt(0);
    }

    public long getPlayerBalance() {
        return valueAt(1);
    }

    public long getPot() {
        return valueAt(2);
    }

    public long getTheHighestBet() {
        return valueAt(3);
    }

    public long getSevenStudDoubleBet() {
        return valueAt(4);
    }

    public boolean isBringIn() {
        return valueAt(5) == 1;
    }

    /**
     * 0 when the message has no such value, as in the object a table starts with.
     */
    private long valueAt(int index) {
        return getValues() != null && getValues().size() > index ? getValues().get(index) : 0;
    }

    public PreActionStatus getPreActionStatus() {
        return preActionStatus;
    }

    public void setPreActionStatus(PreActionStatus preActionStatus) {
        this.preActionStatus = preActionStatus;
    }

    public long getPreActionMoneyBalance() {
        return preActionMoneyBalance;
    }

    public void setPreActionMoneyBalance(long preActionMoneyBalance) {
        this.preActionMoneyBalance = preActionMoneyBalance;
    }

    public int getMyId() {
        return myId;
    }

    public void setMyId(int myId) {
        this.myId = myId;
    }

    public boolean isMyTurn() {
        return getIdPlayer() == myId;
    }

    public boolean isShowCard() {
        return showCard;
    }

    public void setShowCard(boolean showCard) {
        this.showCard = showCard;
    }
}
