package com.melsaro.mobilepoker.communication.server.messages.data;

import com.melsaro.mobilepoker.model.BaseObject;

import java.io.Serializable;

/**
 * One level of a tournament blind structure.
 */
public class BlindData extends BaseObject implements Serializable {
}
