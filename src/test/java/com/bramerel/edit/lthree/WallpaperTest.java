/*
 * Robolectric tests for the album tab's wallpaper categories and for the storage permission that
 * gates the image preview. openCategory launches the main screen on first use, clicks a category
 * button and then launches ImageActivity by hand from the recorded intent. The permission tests
 * either grant MANAGE_EXTERNAL_STORAGE on the shadow application up front, or grant it while the
 * settings screen is pending.
 */
package com.bramerel.edit.lthree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.edit.lthree.activity.ImageActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import cc.shinichi.library.ImagePreviewActivity;
import little.boss.album.R;

/** The album tab's wallpapers: img1..img4 open the categories, a tap opens the preview. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {
    @Rule
    public final org.junit.rules.ExternalResource launch = TestSupport.launchRule();

    /**
     * JUnit creates a new test instance for each test, so main starts as null in every test and is
     * reused only across the calls made within one test.
     */
    private MainActivity main;

    private ImageActivity openCategory(int button) {
        if (main == null) {
            main = TestSupport.launch(MainActivity.class, new Intent());
            ShadowLooper.idleMainLooper();
        }
        main.findViewById(button).performClick();
        // Idling first lets any work posted by the click run before the recorded intent is read.
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(main).getNextStartedActivity();
        return TestSupport.launch(ImageActivity.class, intent);
    }

    @Test
    public void eachButtonOpensItsCategory() {
        String[] titles = {"风景壁纸", "美女壁纸", "卡通壁纸", "动态壁纸"};
        int[] buttons = {R.id.img1, R.id.img2, R.id.img3, R.id.img4};
        for (int i = 0; i < 4; i++) {
            ImageActivity activity = openCategory(buttons[i]);
            QMUITopBarLayout topBar = activity.findViewById(R.id.topbar);
            assertEquals(titles[i], topBar.getTitleView().getText().toString());
            assertEquals(3, ((RecyclerView) activity.findViewById(R.id.list)).getAdapter().getItemCount());
        }
        // Type 9 lies outside the four categories, and the activity must then show an empty list.
        ImageActivity unknown = TestSupport.launch(ImageActivity.class, new Intent().putExtra("type", 9));
        assertEquals(0, ((RecyclerView) unknown.findViewById(R.id.list)).getAdapter().getItemCount());
    }

    @Test
    public void withoutPermissionTheDialogExplainsAndAsks() {
        ImageActivity activity = openCategory(R.id.img1);
        TestSupport.tap(activity, R.id.list, 0);
        // Answering "否" in the dialog must start nothing.
        TestSupport.clickInLatestDialog("否");
        assertNull(shadowOf(activity).getNextStartedActivity());

        TestSupport.tap(activity, R.id.list, 0);
        TestSupport.clickInLatestDialog("是");
        Intent settings = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The permission is granted before the settings result is delivered, so the check run on
        // that result finds it granted and the tap goes on to the preview.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        shadowOf(activity).receiveResult(settings, Activity.RESULT_OK, null);
        ShadowLooper.idleMainLooper();
        Intent preview = shadowOf(activity).getNextStartedActivity();
        // Other started intents, including implicit ones with no component, are skipped until the
        // preview turns up. A null means the queue ran out without it.
        while (preview != null && !ImagePreviewActivity.class.getName().equals(preview.getComponent() == null ? null : preview.getComponent().getClassName())) {
            preview = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(preview);
    }

    @Test
    public void withPermissionTheTapOpensThePreview() {
        // With the permission granted before the tap, the test expects no dialog and the preview
        // as the very next started activity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        ImageActivity activity = openCategory(R.id.img2);
        TestSupport.tap(activity, R.id.list, 0);
        assertEquals(ImagePreviewActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
