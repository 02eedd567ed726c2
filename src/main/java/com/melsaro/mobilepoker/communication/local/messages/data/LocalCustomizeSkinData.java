package com.melsaro.mobilepoker.communication.local.messages.data;

import com.melsaro.mobilepoker.model.BaseObject;

import java.io.Serializable;

/**
 * A change made in the customize-skin screen, passed whole to its preview.
 */
public class LocalCustomizeSkinData extends BaseObject implements Serializable {
}
