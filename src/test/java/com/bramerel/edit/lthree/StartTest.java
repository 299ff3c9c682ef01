/*
 * Walks a first launch. StartActivity shows a privacy dialog; accepting it finishes the activity
 * and starts LauncherActivity, which starts MainActivity with four tabs. Each next activity is
 * built by hand from the intent the previous one started. A second StartActivity in the same test
 * is expected to skip the dialog and go straight to the launcher. Declining finishes the app with
 * nothing started. These controllers are not tracked by TestSupport and are not destroyed
 * afterwards.
 */
package com.bramerel.edit.lthree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.bramerel.edit.lthree.activity.LauncherActivity;
import com.bramerel.edit.lthree.activity.StartActivity;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import little.boss.album.R;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start as a user runs it: privacy dialog, launcher, main screen with four tabs. Each
 * screen it shows is written as a PNG under target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Test
    public void acceptingPrivacyReachesMainScreenAndNextLaunchSkipsTheDialog() throws Exception {
        // setup runs onCreate through onResume, so the dialog already exists when it is fetched.
        ActivityController<StartActivity> start = Robolectric.buildActivity(StartActivity.class).setup();
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertNotNull(privacy);
        screenshot(privacy.getWindow().getDecorView(), "1-privacy");
        privacy.findViewById(R.id.tv_positive).performClick();
        assertTrue(start.get().isFinishing());

        Intent launcher = shadowOf(start.get()).getNextStartedActivity();
        assertEquals(LauncherActivity.class.getName(), launcher.getComponent().getClassName());
        // The launcher gets the intent it was started with. The idle runs what it posted, which
        // starts MainActivity.
        ActivityController<LauncherActivity> launch = Robolectric.buildActivity(LauncherActivity.class, launcher).setup();
        ShadowLooper.idleMainLooper();
        Intent main = shadowOf(launch.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());

        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        ShadowLooper.idleMainLooper();
        QMUITabSegment tabs = activity.findViewById(R.id.tabs);
        assertEquals(4, tabs.getTabCount());
        for (int i = 0; i < 4; i++) {
            // Idling after each selection attaches that tab's page before it is drawn.
            tabs.selectTab(i);
            ShadowLooper.idleMainLooper();
            screenshot(activity.getWindow().getDecorView(), "2-main-tab" + i);
        }

        // Acceptance outlives the first activity, so this launch finishes at once and starts the
        // launcher.
        Activity again = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertTrue(again.isFinishing());
        assertEquals(LauncherActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void decliningPrivacyClosesTheApp() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_negative).performClick();
        assertTrue(activity.isFinishing());
        // Declining starts nothing at all.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    /**
     * Measures at exactly 720 wide and at most 1280 high, then draws into an ARGB bitmap. A height
     * of 0 would make createBitmap throw, hence the minimum of 1. The folder is relative to the
     * working directory, and a file with the same name is overwritten. PNG is lossless, so the
     * quality value has no effect.
     */
    static void screenshot(View view, String name) throws Exception {
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), Math.max(1, view.getMeasuredHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new android.graphics.Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
