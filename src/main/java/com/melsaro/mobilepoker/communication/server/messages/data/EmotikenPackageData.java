package com.melsaro.mobilepoker.communication.server.messages.data;

import com.melsaro.mobilepoker.model.BaseObject;

import java.io.Serializable;

/**
 * A bundle of emotikens (emoticon tokens) on sale.
 */
public class EmotikenPackageData extends BaseObject implements Serializable {
}
