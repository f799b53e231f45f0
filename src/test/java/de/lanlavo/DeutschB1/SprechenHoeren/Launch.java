/*
 * Follows the real launch path in Robolectric. It resolves the manifest's launcher activity, lets
 * the splash run on a ten-second idle clock, then starts whatever the splash launched. It prints
 * that screen's action bar title and the text of each row in recycler_category.
 */
package de.lanlavo.DeutschB1.SprechenHoeren;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/** Starts the app as a phone would (README: start command) and prints the screen it opens after the splash. */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = start(launch);
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        AppCompatActivity next = (AppCompatActivity) start(shadowOf(splash).getNextStartedActivity());
        System.out.println(next.getSupportActionBar().getTitle());
        RecyclerView list = (RecyclerView) next.findViewById(R.id.recycler_category);
        // getChildCount counts only rows laid out on screen, so chapters scrolled out of view are
        // not printed.
        for (int i = 0; i < list.getChildCount(); i++) {
            System.out.println("  " + ((TextView) list.getChildAt(i)).getText());
        }
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        // The class comes from the intent's component name, so one helper starts both the launcher
        // activity and the splash's next activity. asSubclass throws ClassCastException if that
        // name is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
