/*
 * Drives MainActivity through Robolectric. It covers the chapter list and the tap into
 * ListActivity, rebuilding without doubling the static chapters, the rate prompt, consent handled
 * by the consent stub, and the exit dialog on back. Each start() runs a full create-to-resume
 * lifecycle, so repeated calls count as separate launches.
 */
package de.lanlavo.DeutschB1.SprechenHoeren.UI;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import hotchemi.android.rate.AppRate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import de.lanlavo.DeutschB1.SprechenHoeren.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static List<String> shownChapters(MainActivity main) {
        List<String> titles = new ArrayList<>();
        // Casting the row itself works only while the root view of item_chapter is the TextView.
        for (int i = 0; i < main.categoryList.getChildCount(); i++) {
            titles.add(((TextView) main.categoryList.getChildAt(i)).getText().toString());
        }
        return titles;
    }

    @Test
    public void listsTheChaptersAndOpensTheTappedOne() {
        MainActivity main = start();
        assertEquals(Arrays.asList("Kapitel 1", "Kapitel 2", "Kapitel 3", "Kapitel 4", "Kapitel 5"), shownChapters(main));

        main.categoryList.getChildAt(1).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ListActivity.class.getName(), next.getComponent().getClassName());
        // The second row must send pos 1, its zero-based position. The fallback -1 makes a missing
        // extra fail the assertion.
        assertEquals(1, next.getIntExtra("pos", -1));
    }

    @Test
    public void createdAgainListsEachChapterOnce() {
        start();
        MainActivity again = start();
        assertEquals(5, shownChapters(again).size());
        // MainActivity.chapters is static and outlives one activity instance, so a second creation
        // must not append the chapters again. The count of 5 checks both the shown list and the
        // static store.
        assertEquals(5, MainActivity.chapters.size());
    }

    @Test
    public void ratePromptShowsOnTheThirdLaunch() {
        // AppRate's saved settings are cleared first so that the launch count starts from zero.
        // Only the third start then shows the AlertDialog.
        AppRate.with(RuntimeEnvironment.getApplication()).clearSettingsParam();
        start();
        start();
        assertNull(ShadowDialog.getLatestDialog());
        start();
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);
    }

    @Test
    public void unknownConsentLoadsAndShowsTheForm() {
        MainActivity main = start();
        assertNotNull(main.consentForm);
        // With no status saved, the consent stub reports UNKNOWN and its form opens as soon as it
        // is shown. The test detects this through the log line written under this tag.
        assertTrue(ShadowLog.getLogsForTag("MainActivity ----- : ").stream().anyMatch(log -> log.msg.equals("onConsentFormOpened")));
    }

    @Test
    public void setConsentBuildsNoForm() {
        ConsentInformation.getInstance(RuntimeEnvironment.getApplication()).setConsentStatus(ConsentStatus.NON_PERSONALIZED);
        assertNull(start().consentForm);
        // The stub keeps the status in the "consent" preferences. A status set before start is
        // what the update returns, no form is built, and the stored value stays.
        assertEquals("NON_PERSONALIZED", RuntimeEnvironment.getApplication().getSharedPreferences("consent", Context.MODE_PRIVATE).getString("status", ""));
    }

    @Test
    public void backAsksBeforeExitAndNoStays() {
        MainActivity main = start();
        main.onBackPressed();
        android.support.v7.app.AlertDialog dialog = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Exit Application?", ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());

        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());
    }
}
