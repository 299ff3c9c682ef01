/*
 * Tests the private album: its password dialogs on MainActivity's album tab, and adding, moving
 * out and deleting in AlbumPrivateActivity. fill writes text into a dialog's EditTexts by id and
 * taps its confirm view. Outcomes are read from the latest toast and the next started activity.
 * Moves into and out of the album finish off the main thread, so tests poll with
 * TestSupport.waitFor, on the "PrivateCount" store or on the adapter's data. setUp grants
 * all-files storage access and registers the media store provider before each test.
 */
package com.bramerel.edit.lthree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.edit.lthree.activity.AlbumPrivateActivity;
import com.bramerel.edit.lthree.util.PasswordStore;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zendarel.media.picker.model.MediaPickerParameter;
import com.zendarel.media.picker.ui.MediaPickerActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import little.boss.album.R;

/** The private album: its password dialogs on the album tab and the album screen itself. */
@RunWith(RobolectricTestRunner.class)
public class PrivateAlbumTest {
    @Rule
    public final org.junit.rules.ExternalResource launch = TestSupport.launchRule();
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void setUp() {
        // Runs before any activity starts, so screens see the permission and provider from their
        // first query.
        TestSupport.grantStorage();
    }

    /**
     * Arguments alternate between an id given as Integer and its text. An odd count throws
     * ArrayIndexOutOfBoundsException, and an id that is not an EditText throws ClassCastException.
     * The idle records any toast or started activity.
     */
    private static void fill(Dialog dialog, int sure, Object... idsAndTexts) {
        for (int i = 0; i < idsAndTexts.length; i += 2) {
            ((EditText) dialog.findViewById((Integer) idsAndTexts[i])).setText((String) idsAndTexts[i + 1]);
        }
        dialog.findViewById(sure).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Consumes the next started activity, so each call sees a different one; when nothing was
     * started it returns false.
     */
    private static boolean openedPrivateAlbum(MainActivity main) {
        Intent next = shadowOf(main).getNextStartedActivity();
        return next != null && AlbumPrivateActivity.class.getName().equals(next.getComponent().getClassName());
    }

    @Test
    public void passwordIsSetCheckedAndReset() {
        MainActivity main = TestSupport.launch(MainActivity.class, new Intent());
        ShadowLooper.idleMainLooper();
        // With no password stored, the album tab opens the dialog that sets one.
        main.findViewById(R.id.space).performClick();
        ShadowLooper.idleMainLooper();
        Dialog set = ShadowDialog.getLatestDialog();
        fill(set, R.id.qtv_set_password_sure, R.id.et_set_password1, "", R.id.et_set_password2, "");
        assertEquals("请输入密码！", ShadowToast.getTextOfLatestToast());
        fill(set, R.id.qtv_set_password_sure, R.id.et_set_password1, "1234", R.id.et_set_password2, "4321");
        assertEquals("两次输入的密码不一致！", ShadowToast.getTextOfLatestToast());
        // Trailing spaces are accepted here, and the later steps show input is trimmed. After
        // setting "1234 ", the old password "1234" works, and "5555 " matches "5555".
        fill(set, R.id.qtv_set_password_sure, R.id.et_set_password1, "1234 ", R.id.et_set_password2, "1234 ");
        assertEquals("密码设置成功~", ShadowToast.getTextOfLatestToast());
        assertTrue(openedPrivateAlbum(main));

        // Once a password exists, the same tap opens the check dialog instead.
        main.findViewById(R.id.space).performClick();
        ShadowLooper.idleMainLooper();
        Dialog check = ShadowDialog.getLatestDialog();
        fill(check, R.id.qtv_check_password_sure, R.id.et_check_password, "9999");
        assertEquals("密码不正确！", ShadowToast.getTextOfLatestToast());
        assertFalse(openedPrivateAlbum(main));
        // The update link on the check dialog opens the reset dialog, which asks for the old
        // password and the new one twice.
        check.findViewById(R.id.qtv_check_password_update).performClick();
        Dialog reset = ShadowDialog.getLatestDialog();
        fill(reset, R.id.qtv_update_password_sure, R.id.et_update_password, "9999", R.id.et_update_password1, "5555", R.id.et_update_password2, "5555");
        // A wrong old password is refused even when both new entries match.
        assertEquals("密码不正确！", ShadowToast.getTextOfLatestToast());
        fill(reset, R.id.qtv_update_password_sure, R.id.et_update_password, "1234", R.id.et_update_password1, "5555 ", R.id.et_update_password2, "5555");
        assertEquals("密码重置成功~", ShadowToast.getTextOfLatestToast());

        main.findViewById(R.id.space).performClick();
        ShadowLooper.idleMainLooper();
        // Only the new password opens the album now.
        fill(ShadowDialog.getLatestDialog(), R.id.qtv_check_password_sure, R.id.et_check_password, "5555");
        assertTrue(openedPrivateAlbum(main));
    }

    @Test
    public void addedPhotosMoveInCountRisesAndFromThreeTheAdComesFirst() throws Exception {
        AlbumPrivateActivity activity = TestSupport.launch(AlbumPrivateActivity.class, new Intent());
        // Opens the picker with a maximum of 20 while fewer than three photos are stored.
        activity.findViewById(R.id.top_bar_right_image).performClick();
        Intent picker = shadowOf(activity).peekNextStartedActivityForResult().intent;
        assertEquals(20, ((MediaPickerParameter) picker.getSerializableExtra(MediaPickerActivity.EXTRA_PARAMETER)).getMax());
        String a = TestSupport.picture(folder.getRoot(), "a.png", 10, 10, Color.RED);
        String b = TestSupport.picture(folder.getRoot(), "b.png", 10, 10, Color.BLUE);
        // Its "count" value rises by one for each photo moved in.
        PasswordStore count = new PasswordStore(activity, "PrivateCount");
        TestSupport.pick(activity, a, b);
        // The move runs in the background. Afterwards the original file is gone and the copy sits
        // in the private folder under its name plus ".p".
        TestSupport.waitFor(() -> count.getInt("count", 0) == 2);
        assertFalse(new File(a).exists());
        assertTrue(new File(App.getInstance().getPrivatePath(), "a.png.p").exists());

        activity.findViewById(R.id.top_bar_right_image).performClick();
        TestSupport.pick(activity, TestSupport.picture(folder.getRoot(), "c.png", 10, 10, Color.GREEN));
        // Waiting for at least 3 and then asserting exactly 3 catches a count that overshoots.
        TestSupport.waitFor(() -> count.getInt("count", 0) >= 3);
        assertEquals(3, count.getInt("count", 0));

        // With three photos stored, the ad comes first, so no picker is recorded until the looper
        // runs. The picker then allows 50.
        activity.findViewById(R.id.top_bar_right_image).performClick();
        assertNull(shadowOf(activity).peekNextStartedActivityForResult());
        ShadowLooper.idleMainLooper();
        picker = shadowOf(activity).peekNextStartedActivityForResult().intent;
        assertEquals(50, ((MediaPickerParameter) picker.getSerializableExtra(MediaPickerActivity.EXTRA_PARAMETER)).getMax());
    }

    @Test
    public void longPressMovesOutOrDeletes() throws Exception {
        File privateDir = new File(App.getInstance().getPrivatePath());
        // The files are put in the private folder before launch, so the album lists them when it
        // opens.
        TestSupport.picture(privateDir, "a.png.p", 10, 10, Color.RED);
        TestSupport.picture(privateDir, "b.png.p", 10, 10, Color.BLUE);
        AlbumPrivateActivity activity = TestSupport.launch(AlbumPrivateActivity.class, new Intent());
        RecyclerView list = activity.findViewById(R.id.recycler_album);
        @SuppressWarnings("unchecked")
        BaseQuickAdapter<String, ?> adapter = (BaseQuickAdapter<String, ?>) list.getAdapter();
        TestSupport.waitFor(() -> adapter.getData().size() == 2);
        String first = adapter.getItem(0);
        // Drops the last extension, so "a.png.p" becomes "a.png", the name the photo gets back
        // outside.
        String name = new File(first).getName().substring(0, new File(first).getName().lastIndexOf('.'));

        // A copy that can't be written keeps the private file and its item.
        File blocked = new File(App.getInstance().getImgParentPath(), name);
        // A directory at the copy's destination makes the write fail.
        blocked.mkdirs();
        // Calls the long-press listener directly for position 0, as a finger would reach it.
        adapter.getOnItemLongClickListener().onItemLongClick(adapter, list, 0);
        TestSupport.clickInLatestDialog("移出私密相册");
        assertTrue(new File(first).exists());
        assertEquals(2, adapter.getData().size());
        // Removing the directory lets the next move succeed.
        blocked.delete();

        adapter.getOnItemLongClickListener().onItemLongClick(adapter, list, 0);
        TestSupport.clickInLatestDialog("移出私密相册");
        // After a successful move, the private file is gone, the photo is back under its plain
        // name, and the list shrinks to one.
        assertFalse(new File(first).exists());
        assertTrue(new File(App.getInstance().getImgParentPath(), name).exists());
        assertEquals(1, adapter.getData().size());

        String second = adapter.getItem(0);
        // The remaining item is now at position 0. Deleting takes two taps: the menu entry, then
        // the confirm dialog.
        adapter.getOnItemLongClickListener().onItemLongClick(adapter, list, 0);
        TestSupport.clickInLatestDialog("彻底删除图片");
        TestSupport.clickInLatestDialog("确定");
        assertFalse(new File(second).exists());
        assertEquals(0, adapter.getData().size());
    }
}
