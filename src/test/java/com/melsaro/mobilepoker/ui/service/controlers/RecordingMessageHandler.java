/*
 * Test message handler that ignores incoming messages and records each outgoing one for the
 * controller tests to inspect.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.MessageHandler;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;
import com.melsaro.mobilepoker.model.BaseObject;
import com.melsaro.mobilepoker.util.JsonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A message handler for tests that keeps, as JSON, every message a controller sends.
 */
class RecordingMessageHandler implements MessageHandler {

    /**
     * The list is in sending order and visible to the package, so tests read and count it
     * directly.
     */
    final List<String> sent = new ArrayList<>();

    @Override
    public void handleMessage(BaseObject msg, ResponseType type) {
    }

    @Override
    public void sendMessage(BaseObject msg) {
        // Any serialization failure is rethrown unchecked, so it fails the test instead of being
        // lost.
        try {
            sent.add(JsonUtil.toJson(msg));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
