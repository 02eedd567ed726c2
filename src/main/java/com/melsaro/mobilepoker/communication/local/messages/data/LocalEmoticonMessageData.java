/*
 * Serializable payload carrying one emoticon id, stored at construction and read back through its
 * getter with no checks.
 */
package com.melsaro.mobilepoker.communication.local.messages.data;

import com.melsaro.mobilepoker.model.BaseObject;

import java.io.Serializable;

public class LocalEmoticonMessageData extends BaseObject implements Serializable {

    private int emoticonId;

    public LocalEmoticonMessageData(int emoticonId) {
        this.emoticonId = emoticonId;
    }

    public int getEmoticonId() {
        return emoticonId;
    }
}
