/*
 * Hands out two process-wide MessageHandler singletons, one backed by MessageHandlerImpl and one
 * by LocalMessageHandlerImpl. Each is created lazily on first request through a holder class, and
 * JVM class initialization makes that creation happen once per holder, even across threads.
 */
package com.melsaro.mobilepoker.communication;

import com.melsaro.mobilepoker.communication.local.LocalMessageHandlerImpl;
import com.melsaro.mobilepoker.communication.server.MessageHandlerImpl;

public class MessageHandlerProvider {

    private static class MessageHandlerHolder {
        static MessageHandler INSTANCE = new MessageHandlerImpl();
    }

    private static class LocalMessageHandlerHolder {
        static MessageHandler INSTANCE = new LocalMessageHandlerImpl();
    }

    public static MessageHandler getMessageHandler() {
        return MessageHandlerHolder.INSTANCE;
    }

    public static MessageHandler getLocalMessageHandler() {
        return LocalMessageHandlerHolder.INSTANCE;
    }
}
