/*
 * Builds a payload-free local request of type LOCAL_CACHE_CUSTOMIZATION, with the type fixed
 * inside the private constructor.
 */
package com.melsaro.mobilepoker.communication.local.messages.request;

import com.melsaro.mobilepoker.communication.local.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;

public class LocalCacheCustomizationRequest extends LocalMessageRequest {

    private LocalCacheCustomizationRequest() {
        super(ResponseType.LOCAL_CACHE_CUSTOMIZATION, null);
    }

    /**
     * Returns the concrete class rather than LocalMessageRequest, unlike most sibling factories.
     */
    public static LocalCacheCustomizationRequest create() {
        return new LocalCacheCustomizationRequest();
    }

}
