/*
 * Exercises WebViewActivity with a real Story and a ShadowMediaPlayer that reports every source as
 * 1000 ms long. It covers the loaded HTML, play and pause with their icon, the SeekBar,
 * completion, stopping on pause, the no-story fallback and ProgressHelper's zero case. With the
 * ASSERT behavior, any MediaPlayer call made in a wrong state fails the test instead of only being
 * logged.
 */
package de.lanlavo.DeutschB1.SprechenHoeren.UI;

import android.content.Intent;
import android.view.ViewGroup;

import deutsch.lessons.app.common.ProgressHelper;
import deutsch.lessons.app.common.model.Story;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;

import de.lanlavo.DeutschB1.SprechenHoeren.R;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    private Story story;
    private ActivityController<WebViewActivity> controller;
    private WebViewActivity screen;

    @Before
    public void open() {
        // the device knows each audio file's length: 1 s
        ShadowMediaPlayer.setMediaInfoProvider(source -> new MediaInfo(1000, 0));
        Robolectric.buildActivity(MainActivity.class).setup();
        // MainActivity is built first because the Story is taken from its static chapters.
        story = MainActivity.chapters.get(2).get(1);
        controller = Robolectric.buildActivity(WebViewActivity.class, new Intent().putExtra("story", story)).setup();
        screen = controller.get();
        shadowOf(screen.mediaPlayer).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT);
    }

    private int shownIcon() {
        return shadowOf(screen.playButton.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void showsTheTextAndPlaysAndPauses() {
        assertEquals(story.getText(), shadowOf(screen.webView).getLastLoadData().data);

        screen.playButton.performClick();
        assertTrue(screen.mediaPlayer.isPlaying());
        assertEquals(R.drawable.pause, shownIcon());

        screen.playButton.performClick();
        assertFalse(screen.mediaPlayer.isPlaying());
        assertEquals(R.drawable.play, shownIcon());
    }

    @Test
    public void seekBarFollowsPlaybackAndSeeksWhenReleased() {
        screen.playButton.performClick();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        // After 500 ms of a 1000 ms recording the bar should read 500 / 1000 * 100 = 50. The delta
        // of 2 allows for the update not landing exactly on 500 ms.
        assertEquals(50, screen.seekBar.getProgress(), 2);

        screen.onStartTrackingTouch(screen.seekBar);
        screen.seekBar.setProgress(20);
        screen.onStopTrackingTouch(screen.seekBar);
        ShadowLooper.idleMainLooper();
        // Progress 20 on a 1000 ms track maps to 20 / 100.0 * 1000 = 200 ms. Idling the looper
        // lets the seek take effect before the check.
        assertEquals(200, screen.mediaPlayer.getCurrentPosition());
    }

    @Test
    public void completionResetsIconAndPosition() {
        screen.playButton.performClick();
        // 1200 ms runs past the 1000 ms end, so completion has been handled by the time of these
        // checks.
        ShadowLooper.idleMainLooper(1200, TimeUnit.MILLISECONDS);
        assertEquals(R.drawable.play, shownIcon());
        assertEquals(0, screen.mediaPlayer.getCurrentPosition());
        assertFalse(screen.playing);
    }

    @Test
    public void leavingStopsTheAudio() {
        screen.playButton.performClick();
        controller.pause();
        assertFalse(screen.mediaPlayer.isPlaying());
        assertEquals(R.drawable.play, shownIcon());
        controller.resume();
        screen.playButton.performClick();
        assertTrue(screen.mediaPlayer.isPlaying());
        controller.pause().stop().destroy();
        // Idling after destroy lets any callback still posted run. Under ASSERT, a call on the
        // released player would then fail the test.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    @Test
    public void withoutAStoryGoesBackToTheChapters() {
        WebViewActivity empty = Robolectric.buildActivity(WebViewActivity.class).setup().get();
        assertTrue(empty.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(empty).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void returnHomeClosesTheScreen() {
        ((ViewGroup) screen.playButton.getParent()).getChildAt(2).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void progressOfAnEmptyRecordingIsZero() {
        // With total 0, the double division 0.0 / 0 gives NaN, and casting NaN to int gives 0. An
        // empty recording therefore shows progress 0 instead of throwing.
        assertEquals(0, new ProgressHelper().calculate(0L, 0L));
    }
}
