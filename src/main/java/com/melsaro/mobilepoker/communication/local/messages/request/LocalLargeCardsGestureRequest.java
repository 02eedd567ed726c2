/*
 * Builds the local request for a click or double click on the player's own cards, and defines the
 * gesture enum that its payload carries.
 */
package com.melsaro.mobilepoker.communication.local.messages.request;

import com.melsaro.mobilepoker.communication.local.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalLargeCardsGestureData;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;
import com.melsaro.mobilepoker.model.BaseObject;

/**
 * A click or double click on the player's own cards.
 */
public class LocalLargeCardsGestureRequest extends LocalMessageRequest {

    public enum GestureEventType {
        CLICK,
        DOUBLE_CLICK
    }

    private LocalLargeCardsGestureRequest(ResponseType type, BaseObject data) {
        super(type, data);
    }

    /**
     * Wraps the gesture in LocalLargeCardsGestureData under LOCAL_LARGE_CARDS_GESTURE; a null type
     * is passed through unchecked.
     */
    public static LocalMessageRequest create(GestureEventType type) {
        return new LocalLargeCardsGestureRequest(ResponseType.LOCAL_LARGE_CARDS_GESTURE, new LocalLargeCardsGestureData(type));
    }
}
