/*
 * Builds LOCAL_JOIN_TABLE requests carrying table id, seat id and table type. Two factories share
 * one private constructor and differ only in where the seat id comes from.
 */
package com.melsaro.mobilepoker.communication.local.messages.request;

import com.melsaro.mobilepoker.communication.local.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalJoinTableData;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;
import com.melsaro.mobilepoker.ui.table.data.TableType;

public class LocalJoinTableRequest extends LocalMessageRequest {

    /**
     * Joining without a seat passes LocalJoinTableData.DO_NOT_TAKE_A_SEAT as the seat id. A
     * handler tells watching from sitting by comparing against that constant.
     */
    public static LocalMessageRequest create(int tableId, TableType tableType) {
        return new LocalJoinTableRequest(ResponseType.LOCAL_JOIN_TABLE, tableId, LocalJoinTableData.DO_NOT_TAKE_A_SEAT, tableType);
    }

    /**
     * tableId and seatId are both ints, so swapping them compiles silently; keep the order table,
     * seat, type.
     */
    public static LocalMessageRequest create(int tableId, int seatId, TableType tableType) {
        return new LocalJoinTableRequest(ResponseType.LOCAL_JOIN_TABLE, tableId, seatId, tableType);
    }

    private LocalJoinTableRequest(ResponseType type, int tableId, int seatId, TableType tableType) {
        super(type, new LocalJoinTableData(tableId, seatId, tableType));
    }
}
