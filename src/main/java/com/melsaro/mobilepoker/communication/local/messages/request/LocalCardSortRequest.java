/*
 * Creates a LOCAL_CARD_SORT request whose payload carries the chosen CardSortType. The private
 * constructor forces callers through create, which fixes the type.
 */
package com.melsaro.mobilepoker.communication.local.messages.request;

import com.melsaro.mobilepoker.communication.local.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalCardSortData;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;
import com.melsaro.mobilepoker.model.BaseObject;
import com.melsaro.mobilepoker.ui.table.data.CardSortType;

public class LocalCardSortRequest extends LocalMessageRequest {

    private LocalCardSortData cardSortData;

    private LocalCardSortRequest(ResponseType type, BaseObject data) {
        super(type, data);
    }

    /**
     * The sort type is wrapped in LocalCardSortData as given, and nothing here rejects a null
     * value.
     */
    public static LocalMessageRequest create(CardSortType sortType) {
        return new LocalCardSortRequest(ResponseType.LOCAL_CARD_SORT, new LocalCardSortData(sortType));
    }
}
