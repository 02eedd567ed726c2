/*
 * Holds the app update block decoded from JSON, and its setters let the same object be filled by
 * hand as well.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.model.BaseObject;

import java.io.Serializable;

/**
 * The latest version code, whether the update is forced, and the APK URL.
 */
public class AppUpdateData extends BaseObject implements Serializable {

    @JsonProperty("AppVersion")
    private int appVersion;

    /**
     * An absent Force decodes as false, so a missing flag never forces the update.
     */
    @JsonProperty("Force")
    private boolean force;

    /**
     * Null when the JSON has no Url.
     */
    @JsonProperty("Url")
    private String url;

    public AppUpdateData() {
    }

    public int getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(int appVersion) {
        this.appVersion = appVersion;
    }

    public boolean isForce() {
        return force;
    }

    public void setForce(boolean force) {
        this.force = force;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
