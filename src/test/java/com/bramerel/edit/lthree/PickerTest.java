/*
 * Runs the media picker screen on its own, through MediaPickerContract. A content provider
 * registered under the MediaStore authority answers the picker's image query with three rows. run
 * builds the intent from a parameter asking for images, at most two, with request code 7, then
 * waits for the list to fill and taps all three items. It then confirms or presses back, and
 * parses the activity's result through the same contract. The two tests check the confirmed result
 * and the cancelled one.
 */
package com.bramerel.edit.lthree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

import com.zendarel.media.picker.model.MediaPickerParameter;
import com.zendarel.media.picker.result.MediaPickerResult;
import com.zendarel.media.picker.result.contract.MediaPickerContract;
import com.zendarel.media.picker.ui.MediaPickerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import little.boss.album.R;

/** The picker screen through its contract, over a media store holding three photos. */
@RunWith(RobolectricTestRunner.class)
public class PickerTest {

    /** The device's media store: three photos, newest first as asked. */
    public static class MediaStoreProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            // Returning true reports the provider as loaded.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // MatrixCursor takes values by position, so each row's five values only fit if the
            // picker's projection names five columns in this order.
            MatrixCursor cursor = new MatrixCursor(projection);
            // Only image URIs get rows; any other query gets an empty cursor with the asked
            // columns.
            if (uri.toString().contains("images")) {
                // Counting down gives p3, p2, p1 with sizes 300, 200 and 100, whatever sortOrder
                // asks for.
                for (int i = 3; i >= 1; i--) {
                    cursor.addRow(new Object[]{"/sdcard/DCIM/p" + i + ".jpg", "p" + i + ".jpg", 100 * i, 40, 30});
                }
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private MediaPickerResult run(boolean confirm) throws Exception {
        // Registered inside each run, since every test starts with a fresh Robolectric
        // environment.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        // Granting the permission up front lets the picker load without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        MediaPickerContract contract = new MediaPickerContract();
        MediaPickerParameter parameter = new MediaPickerParameter().image().max(2).requestCode(7);
        Activity picker = Robolectric.buildActivity(MediaPickerActivity.class, contract.createIntent(RuntimeEnvironment.getApplication(), parameter)).setup().get();
        RecyclerView list = picker.findViewById(R.id.recycler_picker);
        // Polls up to 50 times, 20 ms apart. The sleep gives time to work off the main thread, the
        // idle delivers its results, and the manual measure and layout create the child views that
        // clicks need.
        for (int i = 0; i < 50 && (list.getAdapter().getItemCount() == 0 || list.getChildCount() == 0); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
        }
        assertEquals(3, list.getAdapter().getItemCount());
        // All three items are tapped although the maximum is 2, so the third selection is expected
        // to be refused.
        for (int i = 0; i < 3; i++) {
            list.getChildAt(i).performClick();
            // Laying out again after each tap lets the children reflect the new selection before
            // the next tap.
            list.layout(0, 0, 1080, 1920);
        }
        if (confirm) {
            picker.findViewById(R.id.tv_picker_confirm).performClick();
        } else {
            picker.onBackPressed();
        }
        // Reads the result code and intent the picker set, just as a caller would receive them.
        return contract.parseResult(shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @Test
    public void picksUpToMaxAndReturnsPathsNamesAndRequestCode() throws Exception {
        MediaPickerResult result = run(true);
        assertTrue(result.isPicker());
        assertEquals(7, result.getRequestCode());
        // p1, the third tap, is dropped by the maximum; the order follows the taps, with p3 first
        // and p2 second.
        assertEquals(2, result.getData().size());
        assertEquals("/sdcard/DCIM/p3.jpg", result.getFirstPath());
        assertEquals("p2.jpg", result.getData().get(1).getName());
    }

    @Test
    public void backGivesNoPick() throws Exception {
        MediaPickerResult result = run(false);
        // Pressing back still carries request code 7, but the result is not a pick.
        assertFalse(result.isPicker());
        assertEquals(7, result.getRequestCode());
    }
}
