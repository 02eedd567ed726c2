package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.AvatarUploadData;

/**
 * The server's answer to an avatar upload.
 */
public interface ServerAvatarCallback extends Callback {

    void onAvatarUploaded(AvatarUploadData avatarUploadData);
}
