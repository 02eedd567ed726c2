/*
 * Holds mutable state for one row of the recent-table bar, filled through setters and read by
 * RecentBarViewController when it binds a row, finds the active table and opens a table.
 */
package com.melsaro.mobilepoker.ui.recentTableBar;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CardData;

import java.util.List;

/**
 * RecentTablesData with data for each item in recent bar view.
 */
public class RecentTablesData {

    private String tableName;
    /**
     * The first item with this set is where scrolling and left or right moves start; it also gets
     * the active background and never shows the turn notification.
     */
    private boolean isActive;
    private boolean isMyTurn;
    private boolean isFold;
    private boolean isSitOut;
    /**
     * Sent in the open-table request when the row is tapped or reached by a left or right move.
     */
    private int tableId;
    /**
     * Null or empty shows the table name; otherwise at most the first seven cards are drawn.
     */
    private List<CardData> cardDatas;


    public List<CardData> getCardDatas() {
        return cardDatas;
    }

    public void setCardDatas(List<CardData> cardDatas) {
        // Stores the given list itself, without a copy.
        this.cardDatas = cardDatas;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public boolean isActive() {
        return isActive;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public boolean isMyTurn() {
        return isMyTurn;
    }

    public void setMyTurn(boolean myTurn) {
        isMyTurn = myTurn;
    }

    public boolean isFold() {
        return isFold;
    }

    public void setFold(boolean fold) {
        isFold = fold;
    }

    public boolean isSitOut() {
        return isSitOut;
    }

    public void setSitOut(boolean sitOut) {
        isSitOut = sitOut;
    }

    public int getTableId() {
        return tableId;
    }

    public void setTableId(int tableId) {
        this.tableId = tableId;
    }
}
