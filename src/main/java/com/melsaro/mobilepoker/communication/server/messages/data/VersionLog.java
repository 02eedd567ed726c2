package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.model.BaseObject;

import java.io.Serializable;

/**
 * One entry of the change log; the version name is a numeric version code.
 */
public class VersionLog extends BaseObject implements Serializable {

    @JsonProperty("VersionName")
    private String versionName;

    public VersionLog() {
    }

    public String getVersionName() {
        return versionName;
    }
}
