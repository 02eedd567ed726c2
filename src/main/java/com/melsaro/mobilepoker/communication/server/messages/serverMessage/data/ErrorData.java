package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;
import com.melsaro.mobilepoker.communication.server.websocket.ErrorType;

import java.io.Serializable;

/**
 * An error reported by the server (messages 1300 and 2001) or raised by the app; the error code is
 * an ErrorType value.
 */
public class ErrorData extends ServerMessageData implements Serializable {

    public ErrorData() {
    }

    private ErrorData(ServerMessageData msg) {
        super(msg);
    }

    /**
     * The server sends a known code either in ErrorCode or in Value. Receivers look the error up by
     * the error code alone, so a code known only by Value is moved into the error code.
     */
    public static ErrorData getInstance(ServerMessageData msg) {
        ErrorData errorData = new ErrorData(msg);
        if (ErrorType.getByValue(msg.getErrorCode()) == null
                && ErrorType.getByValue((int) msg.getValue()) != null) {
            errorData.setErrorCode((int) msg.getValue());
        }
        return errorData;
    }

    public String getErrorText() {
        return getText();
    }
}
