/*
 * Decodes one emoticon's id, its text flag, its text and its sound URL, each returned unchanged by
 * a getter.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.model.BaseObject;

import java.io.Serializable;

/**
 * One chat emoticon: a text one, or an animation with an optional sound.
 */
public class EmoticonInfoData extends BaseObject implements Serializable {

    @JsonProperty("Id")
    private int id;

    /**
     * An absent IsText decodes as false.
     */
    @JsonProperty("IsText")
    private boolean isText;

    @JsonProperty("Text")
    private String text;

    /**
     * Null when the JSON has no SoundUrl, which is the case for an emoticon without a sound.
     */
    @JsonProperty("SoundUrl")
    private String soundUrl;

    public EmoticonInfoData() {
    }

    public int getId() {
        return id;
    }

    public boolean isText() {
        return isText;
    }

    public String getText() {
        return text;
    }

    public String getSoundUrl() {
        return soundUrl;
    }
}
