/*
 * Sets up the app's start under Robolectric and checks it: start() prepares the process and
 * returns the launched main activity, runUntil() then drives the main looper while the test waits
 * on the splash dialog, and screenshot() renders a view to a PNG. The test chains them in that
 * order and finally reads starter's storage folder and main's tab strip, so it relies on starter
 * having run before main.
 */
package com.zennerel.pdf.combine.multiple.pdf.combiner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start: does the host's part and no more. It serves the app config, creates the starter
 * service (Robolectric starts no service on its own), launches main as the launcher does, runs the
 * main looper until the splash has closed and saves screenshots under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class AppStart {

    /** Runs the main looper (and lets background work post back) until the condition holds. */
    public static boolean runUntil(java.util.function.BooleanSupplier done, long maxMillis) throws Exception {
        // The limit is wall-clock time, not looper time; on timeout it returns false and leaves
        // failing to the caller's assertion.
        long end = System.currentTimeMillis() + maxMillis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.getAsBoolean()) return true;
            // A short real sleep between rounds gives other threads time to post back to the
            // looper.
            Thread.sleep(10);
        }
        return false;
    }

    public static void screenshot(View view, String name) throws Exception {
        // The view must already be laid out, since a zero width or height makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // A relative path, so the folder lands under the test's working directory.
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    public static main start() throws Exception {
        // A new process: androidx FileProvider's static cache still holds an earlier test's folders.
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
        // The "config.json" system property can point the server at another file.
        int port = configserver.ConfigServer.start(0,
                new File(System.getProperty("config.json", "stubs/configserver/config.json")));
        // Routes plain HTTP made through the Java URL stack to the local config server as a proxy.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        // The starter must exist before main is built, because the test reads starter.storageDir.
        Robolectric.buildService(starter.class).create().startCommand(0, 1);
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return Robolectric.buildActivity(main.class, launch).setup().get();
    }

    @Test
    public void start_showsSplashThenTheTwoTabs() throws Exception {
        main activity = start();
        // Assumes the splash is the most recent dialog shown.
        assertTrue("splash shown", runUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing(), 5000));
        Dialog splash = ShadowDialog.getLatestDialog();
        screenshot(splash.getWindow().getDecorView(), "splash");
        assertTrue("splash closed", runUntil(() -> !splash.isShowing(), 20000));
        screenshot(activity.getWindow().getDecorView(), "main");
        assertFalse(activity.isFinishing());
        // A non-empty storageDir shows that starter's setup ran before main.
        assertFalse("starter ran first", starter.storageDir.isEmpty());
        anywheresoftware.b4a.objects.collections.List tabs =
                mdlcolor._gettabtextviews(activity.activityBA, activity._tabstrip1);
        assertEquals(2, tabs.getSize());
        assertEquals("Combines PDF", ((TextView) tabs.Get(0)).getText().toString());
        assertEquals("My PDF", ((TextView) tabs.Get(1)).getText().toString());
        assertTrue("combine tab loaded", activity._pnlmode.IsInitialized());
    }
}
