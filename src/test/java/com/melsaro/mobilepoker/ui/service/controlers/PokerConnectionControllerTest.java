/*
 * Tests that PokerConnectionController tells the user of a socket failure only once per outage. It
 * feeds error actions to the controller and counts the local messages whose JSON contains the
 * SOCKET_EXCEPTION_UI code.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import static org.junit.Assert.assertEquals;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ErrorData;
import com.melsaro.mobilepoker.communication.server.websocket.ErrorType;
import com.melsaro.mobilepoker.ui.service.data.PokerConnectionImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The user hears of a socket error once each time the reconnect retries run out.
 */
@RunWith(RobolectricTestRunner.class)
public class PokerConnectionControllerTest {

    private final RecordingMessageHandler local = new RecordingMessageHandler();
    private final PokerConnectionController controller = new PokerConnectionController(
            RuntimeEnvironment.getApplication(), new PokerConnectionImpl(), new RecordingMessageHandler(), local);

    private void report(ErrorType type) {
        ErrorData error = new ErrorData();
        // Only the numeric code of the enum is set; the controller gets nothing else in the error.
        error.setErrorCode(type.getValue());
        controller.handleAction("com.melsaro.mobilepoker.gameservice.ERROR_ACTION", error);
    }

    @Test
    public void eachTimeTheRetriesRunOutTheUserIsToldOnce() {
        // There are two outages. Each one is six CONNECTION_LOST reports (retries 0 to 5) and then
        // two SOCKET_EXCEPTION reports. The count is cumulative, so it must be 1 after the first
        // outage and 2 after the second. That holds only if the second socket exception adds no
        // new message.
        for (int outage = 1; outage <= 2; outage++) {
            for (int retry = 0; retry <= 5; retry++) {
                report(ErrorType.CONNECTION_LOST);
            }
            report(ErrorType.SOCKET_EXCEPTION);
            report(ErrorType.SOCKET_EXCEPTION);
            assertEquals(outage, local.sent.stream()
                    .filter(json -> json.contains(String.valueOf(ErrorType.SOCKET_EXCEPTION_UI.getValue()))).count());
            // RECONNECTED ends the outage, so the next outage's exhausted retries must warn the
            // user again.
            report(ErrorType.RECONNECTED);
        }
    }
}
