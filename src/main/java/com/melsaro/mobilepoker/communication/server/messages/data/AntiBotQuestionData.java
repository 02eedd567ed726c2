package com.melsaro.mobilepoker.communication.server.messages.data;

import com.melsaro.mobilepoker.model.BaseObject;

import java.io.Serializable;

/**
 * An anti-bot question shown at a table.
 */
public class AntiBotQuestionData extends BaseObject implements Serializable {
}
