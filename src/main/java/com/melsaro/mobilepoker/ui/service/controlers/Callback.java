package com.melsaro.mobilepoker.ui.service.controlers;

/**
 * Marker for everything the UI hands to GameService.setCallback. Each callback interface extends
 * it, and a controller receives the objects that implement its own callback type.
 */
public interface Callback {
}
