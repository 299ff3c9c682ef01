/*
 * Exercises the filter, crop and blur editors and the save screen on an 80×40 picture whose left
 * half is red and right half blue, so colours show where output came from. Editors get the picture
 * path in the "Picture" extra and are laid out before use. Filter and crop hand their result to
 * PsSaveActivity and finish, blur returns its path as an activity result, and the save screen
 * copies into App's image folder. Image loading is awaited with TestSupport.waitFor before any tap
 * that needs it.
 */
package com.bramerel.edit.lthree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import com.bramerel.edit.lthree.activity.PsBlurActivity;
import com.bramerel.edit.lthree.activity.PsCropActivity;
import com.bramerel.edit.lthree.activity.PsFilterActivity;
import com.bramerel.edit.lthree.activity.PsSaveActivity;
import com.zero.magicshow.widget.MagicImageView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import little.boss.album.R;

/** The filter, crop and blur editors and the save screen, on a picture the test writes. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorsTest {
    @Rule
    public final org.junit.rules.ExternalResource launch = TestSupport.launchRule();
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private String picture;

    @Before
    public void setUp() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(80, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        // Columns 40 to 79 are painted blue, leaving columns 0 to 39 red.
        for (int x = 40; x < 80; x++) {
            for (int y = 0; y < 40; y++) {
                bitmap.setPixel(x, y, Color.BLUE);
            }
        }
        File file = folder.newFile("picture.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        picture = file.getAbsolutePath();
    }

    private <T extends Activity> T open(Class<T> type) throws Exception {
        T activity = TestSupport.launch(type, new Intent().putExtra("Picture", picture));
        TestSupport.layout(activity);
        return activity;
    }

    /**
     * Waits for the editor to start a screen and checks that it is PsSaveActivity and that the
     * editor is finishing. It returns the picture path that was handed over.
     */
    private static String savedPicture(Activity editor) throws Exception {
        TestSupport.waitFor(() -> shadowOf(editor).peekNextStartedActivity() != null);
        Intent save = shadowOf(editor).getNextStartedActivity();
        assertEquals(PsSaveActivity.class.getName(), save.getComponent().getClassName());
        assertTrue(editor.isFinishing());
        return save.getStringExtra("Picture");
    }

    @Test
    public void filterAppliesFreeFilterAtOnceLockedOneAfterTheAdAndSavesIt() throws Exception {
        PsFilterActivity activity = open(PsFilterActivity.class);
        MagicImageView image = activity.findViewById(R.id.magic_image);
        TestSupport.waitFor(() -> image.getBitmap() != null);
        // Each tap sets the filter type to the array entry at the tapped row's index, so tapping
        // row 5 and then row 2 leaves the type at entry 2.
        TestSupport.tap(activity, R.id.recycler_filter, 5);
        assertEquals(com.zero.magicshow.a.b.a.a[5], image.getFilterType());
        TestSupport.tap(activity, R.id.recycler_filter, 2);
        assertEquals(com.zero.magicshow.a.b.a.a[2], image.getFilterType());

        activity.findViewById(R.id.top_bar_right_image).performClick();
        Bitmap saved = BitmapFactory.decodeFile(savedPicture(activity));
        assertEquals(80, saved.getWidth());
        // The saved picture keeps its 80-pixel width, and a once pure red pixel has been changed
        // by the filter.
        assertNotEquals(Color.RED, saved.getPixel(10, 10));
    }

    @Test
    public void filterSureWithoutFilterJustCloses() throws Exception {
        PsFilterActivity activity = open(PsFilterActivity.class);
        // With no filter chosen, confirm just closes and starts no save screen.
        activity.findViewById(R.id.top_bar_right_image).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void cropToSquareSavesTheSquare() throws Exception {
        PsCropActivity activity = open(PsCropActivity.class);
        TestSupport.waitFor(() -> ((android.widget.ImageView) activity.findViewById(R.id.crop_image)).getDrawable() != null);
        ((RadioGroup) activity.findViewById(R.id.rg_crop)).check(R.id.rb_crop2);
        activity.findViewById(R.id.top_bar_right_image).performClick();
        Bitmap saved = BitmapFactory.decodeFile(savedPicture(activity));
        assertEquals(saved.getWidth(), saved.getHeight());
        assertEquals(Color.RED, saved.getPixel(1, 1));
        assertEquals(Color.BLUE, saved.getPixel(saved.getWidth() - 2, 1));
    }

    @Test
    public void blurMixesTheEdgeAndReturnsThePathAsResult() throws Exception {
        PsBlurActivity activity = open(PsBlurActivity.class);
        TestSupport.waitFor(() -> ((android.widget.ImageView) activity.findViewById(R.id.blur)).getDrawable() != null);
        SeekBar size = activity.findViewById(R.id.sb_size);
        // setProgress alone never calls onStopTrackingTouch, so the test calls it to apply the
        // size.
        size.setProgress(50);
        shadowOf(size).getOnSeekBarChangeListener().onStopTrackingTouch(size);
        activity.findViewById(R.id.top_bar_right_image).performClick();
        TestSupport.waitFor(activity::isFinishing);
        // Blur returns RESULT_OK with the path in its result intent instead of opening the save
        // screen.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        String path = shadowOf(activity).getResultIntent().getStringExtra("Picture");
        int edge = BitmapFactory.decodeFile(path).getPixel(39, 20);
        // Pixel (39, 20) sits on the red/blue border, so after blurring it carries both red and
        // blue.
        assertTrue(Color.red(edge) > 0 && Color.blue(edge) > 0);
    }

    @Test
    public void saveCopiesOnceIntoTheAlbumAndShareSendsThatCopy() throws Exception {
        PsSaveActivity activity = open(PsSaveActivity.class);
        // Share copies the picture into the album folder and starts a chooser wrapping an
        // ACTION_SEND whose stream ends with that copy's name.
        activity.findViewById(R.id.qtv_share).performClick();
        TestSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        File album = new File(App.getInstance().getImgPath());
        assertEquals(1, album.list().length);
        assertTrue(share.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith(album.list()[0]));

        // Saving after sharing adds no second file, and the screen finishes with RESULT_OK.
        activity.findViewById(R.id.qtv_save).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(1, album.list().length);
    }

    @Test
    public void saveTapsSaveCopyToastAndReturn() throws Exception {
        PsSaveActivity activity = open(PsSaveActivity.class);
        activity.findViewById(R.id.qtv_save).performClick();
        TestSupport.waitFor(activity::isFinishing);
        // Save alone shows the success toast, finishes with RESULT_OK and leaves exactly one file
        // in the folder.
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(1, new File(App.getInstance().getImgPath()).list().length);
    }

    @Test
    public void missingOrUnreadablePictureEndsTheEditor() throws Exception {
        // Without a "Picture" extra the editor is already finishing when launch returns.
        PsCropActivity missing = TestSupport.launch(PsCropActivity.class, new Intent());
        assertTrue(missing.isFinishing());
        // An empty file cannot be decoded: the editor shows an error text and finishes once the
        // load fails.
        PsCropActivity unreadable = TestSupport.launch(PsCropActivity.class, new Intent().putExtra("Picture", folder.newFile("bad.png").getAbsolutePath()));
        TestSupport.waitFor(unreadable::isFinishing);
        assertTrue(TestSupport.findByText(unreadable.getWindow().getDecorView(), "图片错误") != null);
    }
}
