package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.model.BaseObject;

import java.io.Serializable;

/**
 * A casino the lobby links to: its id, for the token request, and the address it opens at.
 */
public class CasinoInfoData extends BaseObject implements Serializable {

    @JsonProperty("Id")
    private int id;

    @JsonProperty("Url")
    private String url;

    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }
}
