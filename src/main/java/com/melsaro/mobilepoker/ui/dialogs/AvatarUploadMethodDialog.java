package com.melsaro.mobilepoker.ui.dialogs;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.AvatarUploadData;
import com.melsaro.mobilepoker.ui.service.controlers.ServerAvatarCallback;
import com.melsaro.mobilepoker.ui.stockUI.StockAlertDialogFragment;

/**
 * Lets the player choose where a new avatar comes from: the camera or the gallery. It closes when
 * the server reports the uploaded avatar.
 */
public class AvatarUploadMethodDialog extends StockAlertDialogFragment implements ServerAvatarCallback {

    @Override
    protected Dialog onDialogViewCreated(View view, AlertDialog.Builder builder, Bundle arguments) {
        view.findViewById(R.id.avatar_camera).setOnClickListener(v ->
                open(new Intent(MediaStore.ACTION_IMAGE_CAPTURE)));
        view.findViewById(R.id.avatar_gallery).setOnClickListener(v ->
                open(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")));
        view.findViewById(R.id.cancel).setOnClickListener(v -> dismiss());
        return builder.create();
    }

    private void open(Intent intent) {
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(requireContext(), R.string.avatar_no_app, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onAvatarUploaded(AvatarUploadData avatarUploadData) {
        dismiss();
    }

    @Override
    protected int getLayout() {
        return R.layout.avatar_upload_method_dialog_layout;
    }
}
