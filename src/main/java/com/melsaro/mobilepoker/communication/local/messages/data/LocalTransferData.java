package com.melsaro.mobilepoker.communication.local.messages.data;

import com.melsaro.mobilepoker.model.BaseObject;

import java.io.Serializable;

/**
 * A player-to-player transfer asked for by the user.
 */
public class LocalTransferData extends BaseObject implements Serializable {
}
