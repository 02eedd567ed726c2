package com.melsaro.mobilepoker.model;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.melsaro.mobilepoker.util.JsonUtil;

import java.io.Serializable;

/**
 * Base of every message and data object; its JSON form is what goes on the wire.
 */
public class BaseObject implements Serializable {

    public String toJson() throws JsonProcessingException {
        return JsonUtil.toJson(this);
    }
}
