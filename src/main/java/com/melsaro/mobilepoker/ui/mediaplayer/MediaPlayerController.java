/*
 * Plays one sound at a time through a single MediaPlayer, either from a raw resource or from a
 * file path, and skips playback while the mute setting from PokerUtil is on. Both play paths reset
 * the player, set the source, install listeners and call prepareAsync, and a prepared listener
 * then starts playback. The isPreparing and isPaused flags track state between calls. After
 * release the player is null, so every method then does nothing or returns false.
 */
package com.melsaro.mobilepoker.ui.mediaplayer;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.util.Log;

import com.melsaro.mobilepoker.util.PokerUtil;

import java.io.IOException;

public class MediaPlayerController {

    private static final String TAG = "MediaPlayerController";
    public static final String LOBBY_SOUND = "lobby.mp3";
    public static final String HAND_END_SOUND = "handend.mp3";

    private MediaPlayer mediaPlayer;
    /**
     * True from prepareMediaPlayer's prepareAsync until the constructor's prepared listener runs;
     * setSongFromRaw reads it so it does not reset a player that is still preparing.
     */
    private boolean isPreparing = false;
    /**
     * Only pause() sets this and only continuePlaying() clears it, so after pause()
     * playSoundFromPath ignores every request until playback is resumed.
     */
    private boolean isPaused = false;
    /**
     * Kept as a field so prepareMediaPlayer can put it back after playSoundFromPath has replaced
     * it.
     */
    private final MediaPlayer.OnPreparedListener preparedListener;

    public MediaPlayerController() {
        mediaPlayer = new MediaPlayer();
        preparedListener = mp -> {
            isPreparing = false;
            mp.start();
        };
        mediaPlayer.setOnPreparedListener(preparedListener);
    }

    public void pause() {
        if (mediaPlayer != null) {
            // The flag is set whenever a player exists, whether or not anything was playing.
            mediaPlayer.pause();
            isPaused = true;
        }
    }

    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    public boolean isPaused() {
        return mediaPlayer != null && isPaused;
    }

    public boolean isCreated() {
        return mediaPlayer != null;
    }

    public void continuePlaying() {
        if (isPaused && mediaPlayer != null) {
            // start() on a paused MediaPlayer resumes from the paused position rather than from
            // the beginning.
            mediaPlayer.start();
            isPaused = false;
        }
    }

    /**
     * Requests made while a sound is playing, while paused or while muted are dropped, and the
     * callback then never fires.
     */
    public void playSoundFromPath(Context context, String filePath, boolean loop, Callback callback) {
        if (!isPlaying() && !isPaused() && isAbleToPlaySound(context)) {
            // reset puts the player back in the idle state, so setDataSource is allowed whatever
            // the previous state was.
            mediaPlayer.reset();
            try {
                mediaPlayer.setDataSource(filePath);
                mediaPlayer.setLooping(loop);
                mediaPlayer.setOnCompletionListener(mp -> {
                    if (callback != null) {
                        callback.onSoundEnded();
                    }
                });
                // This replaces the constructor's prepared listener until the next prepareMediaPlayer.
                // This one starts playback and notifies the callback, and it does not touch
                // isPreparing.
                mediaPlayer.setOnPreparedListener(mp -> {
                    mp.start();
                    if (callback != null) {
                        callback.onSoundPrepared();
                    }
                });
                mediaPlayer.prepareAsync();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * If the player is neither preparing nor playing, the resource loads now; otherwise loading
     * waits on a completion listener so the new song follows the current one, and a later call
     * replaces any earlier waiting one.
     */
    public void setSongFromRaw(Context context, int resource) {
        if (isAbleToPlaySound(context)) {
            if (!isPreparing && !mediaPlayer.isPlaying()) {
                prepareMediaPlayer(context, resource);
            } else {
                mediaPlayer.setOnCompletionListener(mp -> prepareMediaPlayer(context, resource));
            }
        }
    }

    private boolean isAbleToPlaySound(Context context) {
        return mediaPlayer != null && !PokerUtil.getMuteStatus(context);
    }

    private void prepareMediaPlayer(Context context, int resource) {
        mediaPlayer.reset();
        try {
            AssetFileDescriptor afd = context.getResources().openRawResourceFd(resource);
            // On null the player is left reset and idle, and isPreparing is not changed.
            if (afd == null) {
                return;
            }
            mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            // setDataSource has already taken what it needs, so the descriptor can be closed
            // straight away.
            afd.close();
            // Removes a waiting listener from setSongFromRaw, or a callback listener from
            // playSoundFromPath, so the new song's end does not trigger them again.
            mediaPlayer.setOnCompletionListener(null);
            mediaPlayer.setOnPreparedListener(preparedListener);
            isPreparing = true;
            mediaPlayer.prepareAsync();
        } catch (Exception exception) {
            // Any failure, such as an unknown resource id, is only logged, and the player stays
            // reset.
            Log.d(TAG, "create failed:", exception);
        }
    }

    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            // Nothing recreates the player, so the controller cannot be used again after this
            // call.
            mediaPlayer = null;
        }
    }

    /**
     * Both methods default to doing nothing, so callers override only the event they need.
     */
    public interface Callback {

        default void onSoundPrepared() {

        }

        default void onSoundEnded() {

        }
    }
}
