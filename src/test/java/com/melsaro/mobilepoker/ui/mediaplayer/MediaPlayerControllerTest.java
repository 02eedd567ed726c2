/*
 * Checks MediaPlayerController's playback order with the shadowed MediaPlayer, where every source
 * lasts one second. Time moves by idling the main looper, so a two-second step lets the current
 * sound finish before the next is set. One test plays songs after an emoticon sound; the other
 * plays a sound after a pause and resume.
 */
package com.melsaro.mobilepoker.ui.mediaplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.melsaro.mobilepoker.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Sounds: one player plays the theme and emoticon sounds and, at the table, one song after
 * another.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaPlayerControllerTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private MediaPlayerController controller;

    @Before
    public void everySoundLastsASecond() {
        // MediaInfo(1000, 0) gives a duration of 1000 ms and no preparation delay, so each sound
        // is ready at once and ends after a second.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        controller = new MediaPlayerController();
    }

    private static void play(Duration duration) {
        // Duration.ZERO still runs tasks already due, which lets a just-set sound start.
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    @Test
    public void songsAfterAnEmoticonSoundPlayEachInTurn() {
        List<String> prepared = new ArrayList<>();
        controller.playSoundFromPath(context, "emoticon.mp3", false, new MediaPlayerController.Callback() {
            @Override
            public void onSoundPrepared() {
                prepared.add("emoticon");
            }
        });
        // Two seconds pass, so the one-second emoticon sound is over before the first song is set.
        play(Duration.ofSeconds(2));
        controller.setSongFromRaw(context, R.raw.bet);
        play(Duration.ZERO);
        assertTrue(controller.isPlaying());
        // The song ends too before the next one is set, so each song plays in turn.
        play(Duration.ofSeconds(2));
        controller.setSongFromRaw(context, R.raw.check);
        play(Duration.ZERO);
        assertTrue(controller.isPlaying());
        // Only the emoticon had a callback, and it was called once.
        assertEquals(Collections.singletonList("emoticon"), prepared);
    }

    @Test
    public void aSoundPlaysAfterThePausedOneWentOn() {
        controller.playSoundFromPath(context, "lobby.mp3", false, null);
        play(Duration.ZERO);
        // Pause and resume at once; after two more seconds the resumed sound has ended, and the
        // next sound must still start.
        controller.pause();
        controller.continuePlaying();
        play(Duration.ofSeconds(2));
        controller.playSoundFromPath(context, "emoticon.mp3", false, null);
        play(Duration.ZERO);
        assertTrue(controller.isPlaying());
    }
}
