package com.melsaro.mobilepoker.communication.server.messages.data;

import com.melsaro.mobilepoker.model.BaseObject;

import java.io.Serializable;

/**
 * The result of a gift unlock.
 */
public class GiftUnlockedData extends BaseObject implements Serializable {
}
