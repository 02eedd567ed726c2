/*
 * Offers three ways to set a new avatar: tap a server preset in a three-column grid, take a camera
 * preview photo, or pick gallery content. A preset tap sends a preset request with the file path.
 * Camera and gallery results are turned into bytes, Base64-encoded on one line and sent as an
 * upload request. The grid adapter is built in onDialogViewCreated but filled and attached only in
 * onGameServiceConnected, which also supplies the server address used to load the images. The
 * dialog closes itself in onAvatarUploaded.
 */
package com.melsaro.mobilepoker.ui.dialogs;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.AvatarUploadData;
import com.melsaro.mobilepoker.communication.server.messages.requests.AvatarUploadRequest;
import com.melsaro.mobilepoker.ui.common.adapter.ListRecyclerAdapter;
import com.melsaro.mobilepoker.ui.common.adapter.RecyclerItemType;
import com.melsaro.mobilepoker.ui.common.adapter.RecyclerViewBinder;
import com.melsaro.mobilepoker.ui.pick_avatar.AvatarItemHolderFactory;
import com.melsaro.mobilepoker.ui.service.controlers.ServerAvatarCallback;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.StockAlertDialogFragment;
import com.melsaro.mobilepoker.util.ImageUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Lets the player choose a new avatar: one of the server's presets, a photo from the camera or a
 * picture from the gallery. The choice is sent to the server, and the dialog closes when the
 * server reports the new avatar.
 */
public class AvatarUploadMethodDialog extends StockAlertDialogFragment implements ServerAvatarCallback {

    /** The server's preset avatars, avatars/preset_1.png and on, beside the members' ones. */
    private static final int PRESET_AVATARS = 6;

    /**
     * Launchers are registered as field initializers because registerForActivityResult must be
     * called before the fragment is created. GetContent hands uploadPicture a content Uri, or null
     * when nothing is picked.
     */
    private final ActivityResultLauncher<String> gallery =
            registerForActivityResult(new ActivityResultContracts.GetContent(), this::uploadPicture);
    /**
     * TakePicturePreview hands uploadPhoto a small Bitmap, or null when the camera is left without
     * a photo.
     */
    private final ActivityResultLauncher<Void> camera =
            registerForActivityResult(new ActivityResultContracts.TakePicturePreview(), this::uploadPhoto);

    private ListRecyclerAdapter<String> presetsAdapter;
    private RecyclerView presets;
    /**
     * Set when the service connects; binding uses it, and binding only starts after that because
     * the adapter is attached there.
     */
    private String serverHttp;

    @Override
    protected Dialog onDialogViewCreated(View view, AlertDialog.Builder builder, Bundle arguments) {
        presetsAdapter = new ListRecyclerAdapter<>(new AvatarItemHolderFactory(), new RecyclerViewBinder<String>() {
            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, String preset, int position) {
                AvatarItemHolderFactory.ItemViewHolder avatarHolder = (AvatarItemHolderFactory.ItemViewHolder) holder;
                ImageUtil.setAvatarImage(preset, serverHttp, avatarHolder.selectionItemImage, null);
                // A tap sends the path as is, for example avatars/preset_2.png. The dialog stays
                // open until the server's reply reaches onAvatarUploaded.
                avatarHolder.itemView.setOnClickListener(v ->
                        getStockActivity().sendMessage(AvatarUploadRequest.preset(preset)));
            }

            @Override
            public int getItemType(int position) {
                // Every row here is an item; this adapter never asks for the empty row type.
                return RecyclerItemType.ITEM;
            }
        });
        presets = view.findViewById(R.id.avatar_presets);
        // With three columns, the six presets fill two rows.
        presets.setLayoutManager(new GridLayoutManager(view.getContext(), 3));
        // The TakePicturePreview contract takes no input, so null is passed.
        view.findViewById(R.id.avatar_camera).setOnClickListener(v -> camera.launch(null));
        view.findViewById(R.id.avatar_gallery).setOnClickListener(v -> gallery.launch("image/*"));
        view.findViewById(R.id.cancel).setOnClickListener(v -> dismiss());
        return builder.create();
    }

    /**
     * The presets are shown once the server's address is known. The adapter is set only with
     * the list filled, because the preset holders have no empty row.
     */
    @Override
    protected void onGameServiceConnected(@NonNull PokerData pokerData) {
        super.onGameServiceConnected(pokerData);
        serverHttp = pokerData.getServerConfigData().getServerHttp();
        List<String> presetFiles = new ArrayList<>();
        // The loop runs from 1 to PRESET_AVATARS inclusive, giving avatars/preset_1.png through
        // avatars/preset_6.png.
        for (int i = 1; i <= PRESET_AVATARS; i++) {
            presetFiles.add("avatars/preset_" + i + ".png");
        }
        presetsAdapter.notify(presetFiles, true);
        presets.setAdapter(presetsAdapter);
    }

    /**
     * No picture (the gallery was left without a choice) sends nothing.
     */
    private void uploadPicture(Uri picture) {
        if (picture == null) {
            return;
        }
        // try-with-resources closes the stream after reading. openInputStream can return null, and
        // then in.read throws NullPointerException; it is caught with IOException, so both cases
        // show the unreadable toast.
        try (InputStream in = requireContext().getContentResolver().openInputStream(picture)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Copies in 8192-byte chunks until read returns -1. For example, a 20000-byte file
            // reads 8192, 8192 and 3616 bytes, then -1.
            for (int read = in.read(buffer); read != -1; read = in.read(buffer)) {
                bytes.write(buffer, 0, read);
            }
            upload(bytes.toByteArray());
        } catch (IOException | NullPointerException e) {
            Toast.makeText(requireContext(), R.string.avatar_unreadable, Toast.LENGTH_LONG).show();
        }
    }

    private void uploadPhoto(Bitmap photo) {
        if (photo == null) {
            return;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // PNG is lossless, so the quality 100 is ignored; the photo is sent at the preview's own
        // resolution.
        photo.compress(Bitmap.CompressFormat.PNG, 100, bytes);
        upload(bytes.toByteArray());
    }

    private void upload(byte[] picture) {
        // NO_WRAP keeps the Base64 text on one line, with no line breaks inserted.
        getStockActivity().sendMessage(AvatarUploadRequest.upload(Base64.encodeToString(picture, Base64.NO_WRAP)));
    }

    @Override
    public void onAvatarUploaded(AvatarUploadData avatarUploadData) {
        // Any upload reply closes the dialog; its data is not inspected here.
        dismiss();
    }

    @Override
    protected int getLayout() {
        return R.layout.avatar_upload_method_dialog_layout;
    }
}
