package com.melsaro.mobilepoker.communication.server.messages.data;

import com.melsaro.mobilepoker.model.BaseObject;

import java.io.Serializable;

/**
 * One winner of a jackpot.
 */
public class JackpotWinnerData extends BaseObject implements Serializable {
}
