/*
 * Holds one skin theme's name, its two flags and its checksum, parsed by Jackson and read through
 * getters only.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.model.BaseObject;

import java.io.Serializable;

/**
 * A theme of the skin.
 */
public class PokerTheme extends BaseObject implements Serializable {

    @JsonProperty("Name")
    private String name;

    @JsonProperty("Enabled")
    private boolean enabled;

    @JsonProperty("Promoted")
    private boolean promoted;

    /** MD5 of the theme's archive on the themes server, in hex. */
    @JsonProperty("Checksum")
    private String checksum;

    public PokerTheme() {
    }

    public String getName() {
        return name;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isPromoted() {
        return promoted;
    }

    /**
     * A lowercase or uppercase hex digest would compare differently as a plain string, so a caller
     * matching it against a computed MD5 must use the same case or ignore case.
     */
    public String getChecksum() {
        return checksum;
    }
}
