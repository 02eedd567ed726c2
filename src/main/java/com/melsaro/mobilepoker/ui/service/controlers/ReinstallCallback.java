package com.melsaro.mobilepoker.ui.service.controlers;

import androidx.annotation.NonNull;

/**
 * The server asks for an update from url; force blocks login until it is done.
 */
public interface ReinstallCallback extends Callback {

    void onReinstall(@NonNull String url, boolean force);
}
