package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.data.PokerTheme;

import java.util.ArrayList;
import java.util.List;

/**
 * The themes of the skin; starts as an empty list, so a default instance broadcasts a list.
 */
public class ThemesResponse extends MessageResponse {

    @JsonProperty("Data")
    private List<PokerTheme> data = new ArrayList<>();

    public List<PokerTheme> getData() {
        return data;
    }
}
