package com.melsaro.mobilepoker.communication.server.messages.data;

import com.melsaro.mobilepoker.model.BaseObject;

import java.io.Serializable;

/**
 * The player's hand history.
 */
public class HandHistoryData extends BaseObject implements Serializable {
}
