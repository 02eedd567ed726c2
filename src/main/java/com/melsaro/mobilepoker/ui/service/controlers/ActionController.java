package com.melsaro.mobilepoker.ui.service.controlers;

import java.io.Serializable;

/**
 * Receives every action that ServiceActionReceiver delivers. For each action handleLocalAction
 * runs first, then handleAction, with the same payload; actions an implementation does not know
 * are ignored.
 */
public interface ActionController {

    void handleAction(String action, Serializable data);

    void handleLocalAction(String action, Serializable data);
}
