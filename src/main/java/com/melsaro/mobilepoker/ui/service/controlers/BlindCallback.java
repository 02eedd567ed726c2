package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.BlindData;

import java.util.List;

/**
 * The blind structure of a tournament.
 */
public interface BlindCallback extends Callback {

    void blindInformation(List<BlindData> blinds);
}
