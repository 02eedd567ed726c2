package com.melsaro.mobilepoker.communication.server.messages.data;

import com.melsaro.mobilepoker.model.BaseObject;

import java.io.Serializable;

/**
 * A casino the lobby links to.
 */
public class CasinoInfoData extends BaseObject implements Serializable {
}
