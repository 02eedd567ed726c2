/*
 * Creates a LOCAL_SEND_EMOTICON_MESSAGE request carrying one emoticon id in
 * LocalEmoticonMessageData. The private constructor leaves create as the single entry point.
 */
package com.melsaro.mobilepoker.communication.local.messages.request;

import com.melsaro.mobilepoker.communication.local.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalEmoticonMessageData;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;
import com.melsaro.mobilepoker.model.BaseObject;

public class LocalSendEmoticonMessageRequest extends LocalMessageRequest {

    private LocalSendEmoticonMessageRequest(ResponseType type, BaseObject data) {
        super(type, data);
    }

    /**
     * The emoticon id is stored as given and is not checked against any list here.
     */
    public static LocalMessageRequest create(int emoticonId) {
        return new LocalSendEmoticonMessageRequest(ResponseType.LOCAL_SEND_EMOTICON_MESSAGE, new LocalEmoticonMessageData(emoticonId));
    }

}
