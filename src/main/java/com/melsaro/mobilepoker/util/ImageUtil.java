package com.melsaro.mobilepoker.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageDecoder;
import android.graphics.drawable.Animatable2;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.LruCache;
import android.widget.ImageView;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ChatData;
import com.melsaro.mobilepoker.ui.service.controlers.EmoticonCallback;

import java.io.IOException;
import java.nio.ByteBuffer;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Loads images from the network into image views: avatars, the dealer image and the chat
 * emoticon animations. Downloads run on OkHttp's threads, the views are set on the main thread,
 * and decoded pictures are kept in a memory cache by address.
 */
public final class ImageUtil {

    /** How long an emoticon stays up where the animation cannot be played. */
    private static final long STILL_EMOTICON_MILLIS = 3000;

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final LruCache<String, Bitmap> CACHE = new LruCache<String, Bitmap>(
            (int) (Runtime.getRuntime().maxMemory() / 16)) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };

    private ImageUtil() {
    }

    /** Shows the default avatar until the player's one has loaded, or for good when there is none. */
    public static void setAvatarImage(String avatarFileName, String mediaBaseUrl, ImageView imageView,
                                      Drawable defaultAvatar) {
        imageView.setImageDrawable(defaultAvatar);
        if (TextUtils.isEmpty(avatarFileName) || mediaBaseUrl == null) {
            imageView.setTag(null);
            return;
        }
        load(imageView, mediaBaseUrl + avatarFileName);
    }

    public static void setImage(ImageView imageView, String url) {
        if (TextUtils.isEmpty(url)) {
            imageView.setTag(null);
            imageView.setImageDrawable(null);
            return;
        }
        load(imageView, url);
    }

    /**
     * Plays the chat message's emoticon once, then tells the callback. Where the animation
     * cannot be played, its first frame is shown for a few seconds instead.
     */
    public static void setGifImage(ImageView imageView, Context context, ChatData chatData,
                                   EmoticonCallback emoticonCallback) {
        String url = chatData.getEmoticonInfo().getText();
        imageView.setTag(url);
        download(url, bytes -> {
            if (!url.equals(imageView.getTag())) {
                return;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                try {
                    Drawable drawable = ImageDecoder.decodeDrawable(ImageDecoder.createSource(ByteBuffer.wrap(bytes)));
                    if (drawable instanceof AnimatedImageDrawable) {
                        AnimatedImageDrawable animation = (AnimatedImageDrawable) drawable;
                        animation.setRepeatCount(0);
                        animation.registerAnimationCallback(new Animatable2.AnimationCallback() {
                            @Override
                            public void onAnimationEnd(Drawable ended) {
                                emoticonCallback.onEmoticonGifEnded(chatData);
                            }
                        });
                        imageView.setImageDrawable(animation);
                        animation.start();
                        return;
                    }
                } catch (IOException e) {
                    LoggingUtil.log("ImageUtil", "cannot decode " + url);
                }
            }
            imageView.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
            MAIN.postDelayed(() -> emoticonCallback.onEmoticonGifEnded(chatData), STILL_EMOTICON_MILLIS);
        });
    }

    /**
     * The view's tag holds the address it waits for, so a late answer for an address the view
     * no longer shows is dropped.
     */
    private static void load(ImageView imageView, String url) {
        imageView.setTag(url);
        Bitmap cached = CACHE.get(url);
        if (cached != null) {
            imageView.setImageBitmap(cached);
            return;
        }
        download(url, bytes -> {
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            if (bitmap == null) {
                return;
            }
            CACHE.put(url, bitmap);
            if (url.equals(imageView.getTag())) {
                imageView.setImageBitmap(bitmap);
            }
        });
    }

    /** Hands the downloaded bytes to the main thread; failures are only logged. */
    private static void download(String url, Downloaded downloaded) {
        Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            LoggingUtil.log("ImageUtil", "not an address: " + url);
            return;
        }
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LoggingUtil.log("ImageUtil", "cannot load " + url + ": " + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        LoggingUtil.log("ImageUtil", "cannot load " + url + ": " + response.code());
                        return;
                    }
                    byte[] bytes = body.bytes();
                    MAIN.post(() -> downloaded.onDownloaded(bytes));
                }
            }
        });
    }

    private interface Downloaded {
        void onDownloaded(byte[] bytes);
    }
}
