/*
 * Covers the album feature under Robolectric. Creating an album in ShowActivity stores a
 * FolderModel row and opens AlbumMyActivity. That screen copies picked photos into the album's
 * folder under App's image path, lists them, opens ImgPreviewActivity and deletes files once the
 * user confirms. Storage is granted before each test, and one test denies it to check the
 * permission panel and the reload on return. Lists fill asynchronously, so tests poll them with
 * TestSupport.waitFor, and dialogs are answered through their confirm button.
 */
package com.bramerel.edit.lthree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.edit.lthree.activity.AlbumMyActivity;
import com.bramerel.edit.lthree.activity.ImgPreviewActivity;
import com.bramerel.edit.lthree.activity.ShowActivity;
import com.bramerel.edit.lthree.entity.FolderModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zendarel.media.picker.model.MediaPickerParameter;
import com.zendarel.media.picker.ui.MediaPickerActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import little.boss.album.R;

/** The album space: albums in ShowActivity, photos in AlbumMyActivity and the preview. */
@RunWith(RobolectricTestRunner.class)
public class AlbumTest {
    @Rule
    public final org.junit.rules.ExternalResource launch = TestSupport.launchRule();
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void setUp() {
        TestSupport.grantStorage();
    }

    /**
     * Creates an album as a user would: open the add dialog, type the name, confirm, then drain
     * the looper so the resulting toast or screen start is visible.
     */
    private static void createAlbum(ShowActivity activity, String name) {
        activity.findViewById(R.id.qib_add).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_album_name)).setText(name);
        dialog.findViewById(R.id.qtv_confirm).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void createNeedsAUniqueNameAndOpensTheNewAlbum() {
        ShowActivity activity = TestSupport.launch(ShowActivity.class, new Intent());
        // An empty name only shows a toast, and nothing is saved.
        createAlbum(activity, "");
        assertEquals("请输入相册名称！", ShadowToast.getTextOfLatestToast());
        createAlbum(activity, "Trip");
        // A new name saves one row and starts AlbumMyActivity with the model parcelled under
        // "Model".
        assertEquals(1, LitePal.findAll(FolderModel.class).size());
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(AlbumMyActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("Trip", open.<FolderModel>getParcelableExtra("Model").getName());
        // Repeating the name shows a different toast, and the row count stays at one.
        createAlbum(activity, "Trip");
        assertEquals("相册已存在！", ShadowToast.getTextOfLatestToast());
        assertEquals(1, LitePal.findAll(FolderModel.class).size());
    }

    @Test
    public void listCountsPhotosAndDeleteRemovesFolderRowAndItem() throws Exception {
        FolderModel model = new FolderModel();
        model.setName("Trip");
        model.save();
        // Album files live in a folder named after the album inside App's image path.
        File dir = new File(App.getInstance().getImgPath(), "Trip");
        dir.mkdirs();
        new File(dir, "a.png.m").createNewFile();
        new File(dir, "b.png.m").createNewFile();
        // There are two ".png.m" files and one text file. The expected size of 2 shows that only
        // ".m" files count as photos, and the cover image is one of them.
        new File(dir, "notes.txt").createNewFile();
        ShowActivity activity = TestSupport.launch(ShowActivity.class, new Intent());
        RecyclerView list = activity.findViewById(R.id.recycler_home);
        @SuppressWarnings("unchecked")
        BaseQuickAdapter<FolderModel, ?> adapter = (BaseQuickAdapter<FolderModel, ?>) list.getAdapter();
        TestSupport.waitFor(() -> adapter.getData().size() == 1 && adapter.getItem(0).getSize() == 2);
        assertTrue(adapter.getItem(0).getImg().endsWith(".m"));

        // Calls the child-click listener for row 0 directly, which asks for confirmation.
        // Confirming removes the folder, the database row and the list item together.
        adapter.getOnItemChildClickListener().onItemChildClick(adapter, list, 0);
        TestSupport.clickInLatestDialog("确定");
        assertFalse(dir.exists());
        assertEquals(0, LitePal.findAll(FolderModel.class).size());
        assertEquals(0, adapter.getData().size());
    }

    @Test
    public void addedPhotosAreCopiedInPreviewedAndDeleted() throws Exception {
        FolderModel model = new FolderModel();
        model.setName("Trip");
        model.save();
        // The model is passed as ShowActivity passes it, under "Model".
        AlbumMyActivity activity = TestSupport.launch(AlbumMyActivity.class, new Intent().putExtra("Model", model));
        activity.findViewById(R.id.top_bar_right_image).performClick();
        Intent picker = shadowOf(activity).peekNextStartedActivityForResult().intent;
        // The add button starts the picker with a limit of 50. Peeking leaves that start queued
        // for the answer below.
        assertEquals(50, ((MediaPickerParameter) picker.getSerializableExtra(MediaPickerActivity.EXTRA_PARAMETER)).getMax());
        RecyclerView list = activity.findViewById(R.id.recycler_album);
        @SuppressWarnings("unchecked")
        BaseQuickAdapter<String, ?> adapter = (BaseQuickAdapter<String, ?>) list.getAdapter();
        // A picked file still arriving: its copy waits until the test lets the last byte through.
        File arriving = new File(folder.getRoot(), "b.png");
        // mkfifo makes a named pipe, so a reader of b.png blocks until data is written. This needs
        // a system with the mkfifo command.
        new ProcessBuilder("mkfifo", arriving.getPath()).start().waitFor();
        java.util.concurrent.CountDownLatch release = new java.util.concurrent.CountDownLatch(1);
        // The writer's open blocks until the copy opens the pipe for reading. It then holds back
        // its one byte until release is counted down or five seconds pass, and closing the stream
        // ends the reader's input.
        new Thread(() -> {
            try (java.io.FileOutputStream out = new java.io.FileOutputStream(arriving)) {
                release.await(5, java.util.concurrent.TimeUnit.SECONDS);
                out.write(1);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }).start();
        // Answers the picker with a real 10×10 red picture and the pipe, so the pipe's copy cannot
        // finish until released.
        TestSupport.answerPicker(activity, TestSupport.picture(folder.getRoot(), "a.png", 10, 10, Color.RED), arriving.getPath());
        // The copies are made off the main thread: the screen shows its loading tip meanwhile.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Nothing is listed while any copy is pending, even though a.png could already be copied.
        assertEquals(0, adapter.getData().size());
        release.countDown();
        // After release both copies land and the loading dialog closes.
        TestSupport.waitFor(() -> adapter.getData().size() == 2);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        File dir = new File(App.getInstance().getImgPath(), "Trip");
        // Each copy takes the original name with ".m" appended.
        assertTrue(new File(dir, "a.png.m").exists());

        // Clicking row 1 starts the preview at that position.
        adapter.getOnItemClickListener().onItemClick(adapter, list, 1);
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImgPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(1, preview.getIntExtra("Position", 0));
        // The started intent is launched for real so the delete runs inside the preview. After
        // confirming, one of the two files is left in the folder.
        ImgPreviewActivity previewActivity = TestSupport.launch(ImgPreviewActivity.class, preview);
        TestSupport.layout(previewActivity);
        previewActivity.findViewById(R.id.qib_delete).performClick();
        TestSupport.clickInLatestDialog("确定");
        assertEquals(1, dir.list().length);

        String left = adapter.getItem(0);
        // Long-pressing row 0 and confirming deletes that file and drops its row. One row left
        // means this list still held both rows after the preview's deletion.
        adapter.getOnItemLongClickListener().onItemLongClick(adapter, list, 0);
        TestSupport.clickInLatestDialog("确定");
        assertFalse(new File(left).exists());
        assertEquals(1, adapter.getData().size());
    }

    @Test
    public void previewWithNoPageLeftIgnoresApplyAndDelete() throws Exception {
        // Only one photo is given, so the first delete leaves the preview with no page.
        String photo = TestSupport.picture(folder.getRoot(), "a.png", 10, 10, Color.RED);
        java.util.ArrayList<String> paths = new java.util.ArrayList<>(java.util.Collections.singletonList(photo));
        ImgPreviewActivity preview = TestSupport.launch(ImgPreviewActivity.class, new Intent().putExtra("Paths", paths));
        TestSupport.layout(preview);
        preview.findViewById(R.id.qib_delete).performClick();
        TestSupport.clickInLatestDialog("确定");
        assertFalse(new File(photo).exists());
        // Laid out again after the first delete; the second delete and the apply tap then find no
        // page and must pass without effect.
        TestSupport.layout(preview);
        preview.findViewById(R.id.qib_delete).performClick();
        TestSupport.clickInLatestDialog("确定");
        preview.findViewById(R.id.qib_apply).performClick();
        ShadowLooper.idleMainLooper();
        // interstitialAllowed still being true shows that apply triggered nothing.
        assertTrue(com.bramerel.edit.lthree.ad.AdActivity.interstitialAllowed);
    }

    @Test
    public void withoutPermissionTheButtonOpensSettingsAndTheGridLoadsOnReturn() throws Exception {
        // Denied before the screen is built, so it starts on the permission panel instead of
        // loading.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        FolderModel model = new FolderModel();
        model.setName("Trip");
        model.save();
        File dir = new File(App.getInstance().getImgPath(), "Trip");
        dir.mkdirs();
        TestSupport.picture(dir, "a.png.m", 10, 10, Color.RED);
        // Built with an ActivityController rather than the launch helper so the test can drive
        // pause, stop and restart itself. The test destroys the activity at the end.
        org.robolectric.android.controller.ActivityController<AlbumMyActivity> controller =
                Robolectric.buildActivity(AlbumMyActivity.class, new Intent().putExtra("Model", model)).setup();
        AlbumMyActivity activity = controller.get();
        // The permission button inside LoadingView opens the app's details page in system
        // settings, and the grid stays empty meanwhile.
        activity.findViewById(R.id.btn_permission).performClick();
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        RecyclerView list = activity.findViewById(R.id.recycler_album);
        assertEquals(0, list.getAdapter().getItemCount());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        // Running stop, restart and resume mimics coming back from settings. With the permission
        // now granted, the grid loads the one ".m" file and the loading cover is gone.
        controller.pause().stop().restart().start().resume();
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(android.view.View.GONE, activity.findViewById(R.id.loadingView).getVisibility());
        controller.destroy();
    }
}
