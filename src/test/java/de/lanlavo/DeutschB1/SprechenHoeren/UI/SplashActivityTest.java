package de.lanlavo.DeutschB1.SprechenHoeren.UI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /** Lets the clock run in steps of a tenth of a second, with the screen's frames in between. */
    private static void runClock(int seconds) {
        // Small steps let each animation's end callback start the next animation before the clock
        // moves on.
        for (int i = 0; i < seconds * 10; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    @Test
    public void opensTheMainScreenWhenTheAnimationsHaveEnded() {
        // frames come with the clock, as on a device
        ShadowChoreographer.setPaused(true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The whole splash chain lasts longer than 6 s, so nothing has started yet.
        runClock(6);
        assertNull(shadowOf(splash).getNextStartedActivity());

        // By 8 s the chain has ended and MainActivity is started.
        runClock(2);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
