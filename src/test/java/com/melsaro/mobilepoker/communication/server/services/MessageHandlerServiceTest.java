/*
 * Feeds raw frame text to MessageHandlerService.handleMessage, using a MessageHandler that records
 * each message and response type it receives. Malformed frames must leave both lists empty. A
 * valid type-1 frame must arrive exactly once, as a ServerMessageResponse tagged SERVER_MESSAGE.
 */
package com.melsaro.mobilepoker.communication.server.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.melsaro.mobilepoker.communication.MessageHandler;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;
import com.melsaro.mobilepoker.communication.server.messages.response.ServerMessageResponse;
import com.melsaro.mobilepoker.model.BaseObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MessageHandlerServiceTest {

    private final List<BaseObject> messages = new ArrayList<>();
    private final List<ResponseType> types = new ArrayList<>();

    /**
     * Records in call order, so index 0 of both lists describes the same call.
     */
    private final MessageHandler recorder = new MessageHandler() {
        @Override
        public void handleMessage(BaseObject msg, ResponseType type) {
            messages.add(msg);
            types.add(type);
        }

        @Override
        public void sendMessage(BaseObject msg) {
        }
    };

    @Test
    public void malformedFramesAreDroppedWithoutAHandlerCall() {
        // Three frames are expected to be dropped: text that is not JSON, a frame with no Type,
        // and a Type of 999 for which no handler call is expected.
        MessageHandlerService.handleMessage("not json", recorder);
        MessageHandlerService.handleMessage("{\"Data\":[]}", recorder);
        MessageHandlerService.handleMessage("{\"Type\":999,\"Data\":[]}", recorder);
        assertTrue(types.isEmpty());
    }

    @Test
    public void frameReachesTheHandlerAsTheClassAndTypeOfItsId() {
        // An empty Data array is still a valid frame and must reach the handler.
        MessageHandlerService.handleMessage("{\"Type\":1,\"Data\":[]}", recorder);
        assertEquals(1, types.size());
        assertEquals(ResponseType.SERVER_MESSAGE, types.get(0));
        assertTrue(messages.get(0) instanceof ServerMessageResponse);
    }
}
