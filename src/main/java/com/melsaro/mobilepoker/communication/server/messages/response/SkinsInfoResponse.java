package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.data.SkinSettingsData;

import java.io.Serializable;

/**
 * The skin settings the server sends, applied unless the settings force remote config.
 */
public class SkinsInfoResponse extends MessageResponse {

    @JsonProperty("Data")
    private SkinsInfoData data;

    public SkinsInfoData getSkinsInfoData() {
        return data;
    }

    /**
     * The "Data" object of the response.
     */
    public static class SkinsInfoData implements Serializable {

        @JsonProperty("SkinSettings")
        private SkinSettingsData skinSettingsData;

        public SkinSettingsData getSkinSettingsData() {
            return skinSettingsData;
        }
    }
}
