/*
 * Immutable payload carrying the kind of gesture, click or double click, made on the player's own
 * cards; the enum is defined in LocalLargeCardsGestureRequest, whose factory builds this object.
 */
package com.melsaro.mobilepoker.communication.local.messages.data;

import com.melsaro.mobilepoker.communication.local.messages.request.LocalLargeCardsGestureRequest;
import com.melsaro.mobilepoker.model.BaseObject;

import java.io.Serializable;

/**
 * A click or double click on the player's own cards.
 */
public class LocalLargeCardsGestureData extends BaseObject implements Serializable {
    /**
     * Null passes through if the request is created with a null type; nothing here checks it.
     */
    private final LocalLargeCardsGestureRequest.GestureEventType gestureEventType;

    public LocalLargeCardsGestureData(LocalLargeCardsGestureRequest.GestureEventType gestureEventType) {
        this.gestureEventType = gestureEventType;
    }

    public LocalLargeCardsGestureRequest.GestureEventType getGestureEventType() {
        return gestureEventType;
    }
}
