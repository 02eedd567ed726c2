package com.melsaro.mobilepoker.ui.service.controlers;

/**
 * Shows or hides the external alignment entry and opens its URL.
 */
public interface ExternalAlignmentCallback extends Callback {

    void onExternalAlignment(boolean show);

    void openExternalAlignmentUrl(String url);
}
