/*
 * Checks ListActivity. With "pos" 2 it lists five dialogs, tapping one opens WebViewActivity
 * carrying that Story, and back finishes the screen. Started without "pos", it toasts a failure
 * text. MainActivity is built before each test so that its static chapter data is filled first.
 */
package de.lanlavo.DeutschB1.SprechenHoeren.UI;

import android.content.Intent;
import android.widget.TextView;

import deutsch.lessons.app.common.model.Story;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import de.lanlavo.DeutschB1.SprechenHoeren.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ListActivityTest {

    @Before
    public void loadChapters() {
        Robolectric.buildActivity(MainActivity.class).setup();
    }

    private static String title(ListActivity list, int position) {
        // The title is found by id inside the row, not by casting the row, because item_story rows
        // hold an image as well as the title.
        return ((TextView) list.recyclerView.getChildAt(position).findViewById(R.id.title)).getText().toString();
    }

    @Test
    public void listsTheChaptersDialogsAndOpensTheTappedOne() {
        ListActivity list = Robolectric.buildActivity(ListActivity.class, new Intent().putExtra("pos", 2)).setup().get();
        assertEquals(5, list.recyclerView.getChildCount());
        assertEquals("Reisebüro", title(list, 0));
        assertEquals("Leben", title(list, 4));

        list.recyclerView.getChildAt(1).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Kino", ((Story) next.getSerializableExtra("story")).getTitle());

        list.onBackPressed();
        assertTrue(list.isFinishing());
    }

    @Test
    public void startedWithoutPositionSaysLoadingFailed() {
        Robolectric.buildActivity(ListActivity.class).setup();
        // The expected string must match the activity's toast text character for character.
        assertEquals("Loading faild", ShadowToast.getTextOfLatestToast());
    }
}
