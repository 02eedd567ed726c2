package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.AvatarUploadData;

/**
 * Passes the server's answer to an avatar upload to the avatar picker.
 */
public class ServerAvatarController extends DefaultController<ServerAvatarCallback> {

    @Override
    protected void handleAvatarUpload(AvatarUploadData data) {
        dispatchData(callback -> callback.onAvatarUploaded(data));
    }
}
