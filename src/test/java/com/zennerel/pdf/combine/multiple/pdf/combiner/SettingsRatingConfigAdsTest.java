/*
 * Robolectric tests of main's settings button, Back handling, rating question, startup prompts
 * read from a JSON config, and its banner and interstitial ads. Most tests start past the splash
 * and then check the intent main starts, its pending transition, a toast or a dialog. answer waits
 * for a dialog by title before pressing a button. The config test writes a temporary JSON file,
 * names it through the config.json system property and starts the app with AppStart.start, so the
 * prompts come up during startup.
 */
package com.zennerel.pdf.combine.multiple.pdf.combiner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Settings screen, Back twice, rating request, startup config prompts, ads stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class SettingsRatingConfigAdsTest {
    /**
     * Expected in the rating test's store link; equal to the package of these classes.
     */
    static final String PKG = "com.zennerel.pdf.combine.multiple.pdf.combiner";

    /**
     * The start may be recorded on the activity or on the application, so both are checked.
     */
    static Intent nextIntent(main m) {
        Intent i = shadowOf(m).getNextStartedActivity();
        return i != null ? i : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Waits for the latest alert dialog with this title and presses the button. */
    static void answer(String title, int button) throws Exception {
        // Polls for up to 10 s, since the dialog may open after background work; the title must
        // match exactly.
        assertTrue(title + " shown", AppStart.runUntil(() -> {
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            return d != null && d.isShowing() && title.equals(String.valueOf(shadowOf(d).getTitle()));
        }, 10000));
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        // Runs the looper for 200 ms so the button's handler can start its intent before the
        // caller reads it.
        AppStart.runUntil(() -> false, 200);
    }

    @Test
    public void settingsOpensWithZoomTransition() throws Exception {
        main m = TestKit.startPastSplash();
        main.mostCurrent._cmd_settingpage.getObject().performClick();
        Intent i = nextIntent(m);
        assertEquals(activity_settings.class.getName(), i.getComponent().getClassName());
        // The zoom animations must be the pending transition main sets when it starts settings.
        assertEquals(R.anim.zoom_enter, shadowOf(m).getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.zoom_exit, shadowOf(m).getPendingTransitionExitAnimationResourceId());
        // Robolectric only records the started intent, so the settings activity is built from it
        // here.
        activity_settings s = Robolectric.buildActivity(activity_settings.class, i).setup().get();
        AppStart.runUntil(() -> false, 200);
        assertNotNull("layout_settings", s.findViewById(R.id.lbltitlesettings));
    }

    @Test
    public void backTwiceQuits() throws Exception {
        main m = TestKit.startPastSplash();
        // The first Back only shows a toast; the second, shortly after, finishes main.
        m.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AppStart.runUntil(() -> false, 200);
        assertEquals("Press Back again to exit app!", ShadowToast.getTextOfLatestToast());
        assertFalse(m.isFinishing());
        m.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(AppStart.runUntil(m::isFinishing, 1000));
    }

    @Test
    public void ratingFiveStarsOpensStoreOtherwiseFeedbackMail() throws Exception {
        main m = TestKit.startPastSplash();
        main._requestrating();
        // Positive opens the store page of this package; negative, below, a mail intent to the
        // feedback address; neutral starts nothing.
        answer("Rate app", DialogInterface.BUTTON_POSITIVE);
        Intent store = nextIntent(m);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + PKG, store.getDataString());

        main._requestrating();
        answer("Rate app", DialogInterface.BUTTON_NEGATIVE);
        Intent mail = nextIntent(m);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertArrayEquals(new String[] {"feedback@mail.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));

        main._requestrating();
        answer("Rate app", DialogInterface.BUTTON_NEUTRAL);
        assertNull("cancel opens nothing", nextIntent(m));
    }

    @Test
    public void configPromptsOpenStorePages() throws Exception {
        File json = File.createTempFile("config", ".json");
        // Both sections switch a prompt on; the promotion flag is written "TRUE", so upper case
        // also counts.
        Files.writeString(json.toPath(), "{\"mapappthaythe\":{\"hasreplaceapp\":\"true\",\"id\":\"com.example.newer\","
                + "\"title\":\"New version\"},\"appquangba\":{\"hasnewapp\":\"TRUE\",\"id\":\"com.example.other\",\"title\":\"Try it\"}}");
        // Set before AppStart.start and cleared in finally, so other tests start without the file.
        System.setProperty("config.json", json.getPath());
        try {
            main m = AppStart.start();
            // The update prompt must come first and the promotion prompt after it.
            answer("Update app", DialogInterface.BUTTON_POSITIVE);
            assertEquals("market://details?id=com.example.newer", nextIntent(m).getDataString());
            answer("Promotion App", DialogInterface.BUTTON_POSITIVE);
            Intent promo = nextIntent(m);
            assertEquals(Intent.ACTION_VIEW, promo.getAction());
            assertEquals("market://details?id=com.example.other", promo.getDataString());
        } finally {
            System.clearProperty("config.json");
            json.delete();
        }
    }

    @Test
    public void adsStandInReportsNoAdAndStartupCompletes() throws Exception {
        java.io.ByteArrayOutputStream log = new java.io.ByteArrayOutputStream();
        java.io.PrintStream out = System.out;
        // Startup output is captured to check the ad failure lines, and System.out is restored in
        // finally even if startup throws.
        System.setOut(new java.io.PrintStream(log, true));
        main m;
        try {
            m = TestKit.startPastSplash();
            AppStart.runUntil(() -> false, 300);
        } finally {
            System.setOut(out);
        }
        View banner = main.mostCurrent._mybanner.getObject();
        // The banner is attached directly to main's activity view.
        assertSame("banner placed in the activity", main.mostCurrent._activity.getObject(), banner.getParent());
        // No ad was loaded, so the interstitial is not ready.
        assertFalse(main.mostCurrent._myinterstitial.getReady());
        assertTrue(log.toString(), log.toString().contains("BannerAdFixedSize_FailedToReceiveAd ErrorCode=no ads: stand-in"));
        assertTrue(log.toString().contains("Failed: no ads: stand-in"));
        // With nothing ready, asking to show an ad leaves main running.
        main._showadifready();
        assertFalse(m.isFinishing());
    }
}
