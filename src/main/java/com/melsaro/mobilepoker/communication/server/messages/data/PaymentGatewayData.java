package com.melsaro.mobilepoker.communication.server.messages.data;

import com.melsaro.mobilepoker.model.BaseObject;

import java.io.Serializable;

/**
 * One deposit or withdraw method.
 */
public class PaymentGatewayData extends BaseObject implements Serializable {
}
