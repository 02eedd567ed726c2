package com.melsaro.mobilepoker.communication.server.messages.data;

import com.melsaro.mobilepoker.model.BaseObject;

import java.io.Serializable;

/**
 * The colours of the skin.
 */
public class SkinColorsData extends BaseObject implements Serializable {
}
