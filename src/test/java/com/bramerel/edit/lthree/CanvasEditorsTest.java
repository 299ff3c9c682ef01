/*
 * Drives the canvas-based editors the way touches and taps would, with native graphics so pixels
 * are real. Each test opens an editor on a picture the test writes, applies one tool, then presses
 * confirm through sure. sure waits for PsSaveActivity to start and decodes the picture it was
 * handed, and the test checks chosen pixels of that output. Most editors take the picture path in
 * the "Picture" extra. Matting instead reads ImageHolder.bitmap, and jigsaw gets its photos from
 * the picker.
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
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;

import com.bramerel.edit.lthree.activity.FrameActivity;
import com.bramerel.edit.lthree.activity.JigsawModelActivity;
import com.bramerel.edit.lthree.activity.MattingActivity;
import com.bramerel.edit.lthree.activity.PsAdjustActivity;
import com.bramerel.edit.lthree.activity.PsGraffitiActivity;
import com.bramerel.edit.lthree.activity.PsMosaicActivity;
import com.bramerel.edit.lthree.activity.PsSaveActivity;
import com.bramerel.edit.lthree.activity.PsStickerActivity;
import com.bramerel.edit.lthree.activity.PsTxtActivity;
import com.bramerel.edit.lthree.util.ImageHolder;
import com.bramerel.edit.lthree.view.EditCanvasView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import little.boss.album.R;

/** The editors the home screen opens beyond filter and crop, each driven as a touch or tap does. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CanvasEditorsTest {
    @Rule
    public final org.junit.rules.ExternalResource launch = TestSupport.launchRule();
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Path of an 80×40 all-white picture written fresh for each test.
     */
    private String white;

    @Before
    public void setUp() throws Exception {
        white = TestSupport.picture(folder.getRoot(), "white.png", 80, 40, Color.WHITE);
    }

    /**
     * Launches the editor on the picture and lays it out so the canvas has a size. It then waits
     * until the canvas holds the loaded picture and lays out once more.
     */
    private <T extends Activity> EditCanvasView open(Class<T> type, String picture) throws Exception {
        Activity activity = TestSupport.launch(type, new Intent().putExtra("Picture", picture));
        EditCanvasView view = activity.findViewById(R.id.edit_view);
        TestSupport.layout(activity);
        TestSupport.waitFor(() -> view.getPicture() != null);
        TestSupport.layout(activity);
        return view;
    }

    /** A finger drag across the view, between points given as fractions of its size. */
    private static void drag(View view, float fromX, float fromY, float toX, float toY) {
        // All events share one down time; each move is stamped one millisecond later, and the up
        // follows at now + 11.
        long now = SystemClock.uptimeMillis();
        float w = view.getWidth();
        float h = view.getHeight();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX * w, fromY * h, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten evenly spaced moves, each a tenth of the way. For a 200-pixel-wide view dragged
            // from 0.5 to 0.25, move 4 lands at (0.5 − 0.25 × 0.4) × 200 = 80.
            float x = (fromX + (toX - fromX) * i / 10) * w;
            float y = (fromY + (toY - fromY) * i / 10) * h;
            view.dispatchTouchEvent(MotionEvent.obtain(now, now + i, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 11, MotionEvent.ACTION_UP, toX * w, toY * h, 0));
    }

    /**
     * Finds the editor through the view's context and taps its confirm button. It waits until a
     * start is queued, checks that the start is PsSaveActivity and decodes the file named in its
     * "Picture" extra.
     */
    private static Bitmap sure(View view) throws Exception {
        Activity editor = (Activity) view.getContext();
        editor.findViewById(R.id.top_bar_right_image).performClick();
        TestSupport.waitFor(() -> shadowOf(editor).peekNextStartedActivity() != null);
        Intent save = shadowOf(editor).getNextStartedActivity();
        assertEquals(PsSaveActivity.class.getName(), save.getComponent().getClassName());
        return BitmapFactory.decodeFile(save.getStringExtra("Picture"));
    }

    @Test
    public void stickerIsPlacedDraggedAndSaved() throws Exception {
        EditCanvasView view = open(PsStickerActivity.class, white);
        // Tool 0 places a sticker, which the drag then moves from the centre to a quarter of the
        // width.
        TestSupport.tap((Activity) view.getContext(), R.id.recycler_tools, 0);
        drag(view, 0.5f, 0.5f, 0.25f, 0.5f);
        Bitmap saved = sure(view);
        // On the 80×40 output the sticker colour is now at x 20, and the old centre at x 40 is
        // back to white.
        assertEquals(Color.parseColor("#FFEB3B"), saved.getPixel(20, 20));
        assertEquals(Color.WHITE, saved.getPixel(40, 20));
    }

    @Test
    public void textIsDrawnAndEmptyTextSavesNothing() throws Exception {
        EditCanvasView view = open(PsTxtActivity.class, white);
        Activity activity = (Activity) view.getContext();
        // With no text typed, confirming closes the editor straight away.
        activity.findViewById(R.id.top_bar_right_image).performClick();
        assertTrue(activity.isFinishing());

        view = open(PsTxtActivity.class, white);
        ((EditText) ((Activity) view.getContext()).findViewById(R.id.et_text)).setText("WW");
        Bitmap saved = sure(view);
        boolean red = false;
        for (int x = 40; x < 80; x++) {
            red |= Color.red(saved.getPixel(x, 14)) > 200 && Color.green(saved.getPixel(x, 14)) < 100;
        }
        assertTrue(red);
    }

    @Test
    public void mosaicFlattensWhatTheFingerPasses() throws Exception {
        // Every pixel differs from its neighbours, with red = x × 3 / 4 and green = y × 3 / 2. On
        // 320×160 these peak at 239 and 238, so both stay in range.
        Bitmap gradient = Bitmap.createBitmap(320, 160, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 320; x++) {
            for (int y = 0; y < 160; y++) {
                gradient.setPixel(x, y, Color.rgb(x * 3 / 4, y * 3 / 2, 0));
            }
        }
        String path = folder.newFile("gradient.png").getAbsolutePath();
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(path)) {
            gradient.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        EditCanvasView view = open(PsMosaicActivity.class, path);
        // A short drag along the middle row, from the centre to 55% of the width.
        drag(view, 0.5f, 0.5f, 0.55f, 0.5f);
        Bitmap saved = sure(view);
        // Originally (130, 50) is rgb(97, 75, 0) and (143, 63) is rgb(107, 94, 0), so equal output
        // there shows the mosaic flattened them. Away from the finger, (5, 5) at rgb(3, 7, 0) and
        // (20, 20) at rgb(15, 30, 0) stay apart.
        assertEquals(saved.getPixel(130, 50), saved.getPixel(143, 63));
        assertNotEquals(saved.getPixel(5, 5), saved.getPixel(20, 20));
    }

    @Test
    public void graffitiDrawsInTheChosenColour() throws Exception {
        EditCanvasView view = open(PsGraffitiActivity.class, white);
        // Tool 2 selects the colour that is expected to be blue.
        TestSupport.tap((Activity) view.getContext(), R.id.recycler_tools, 2);
        // A horizontal stroke across the middle row.
        drag(view, 0.1f, 0.5f, 0.9f, 0.5f);
        Bitmap saved = sure(view);
        assertEquals(Color.BLUE, saved.getPixel(40, 20));
        // The centre of the output is blue and a pixel near the top edge is still white, so the
        // stroke keeps close to its path.
        assertEquals(Color.WHITE, saved.getPixel(40, 2));
    }

    @Test
    public void adjustBrightensWhenTheSliderIsRaised() throws Exception {
        String grey = TestSupport.picture(folder.getRoot(), "grey.png", 80, 40, Color.rgb(100, 100, 100));
        EditCanvasView view = open(PsAdjustActivity.class, grey);
        SeekBar slider = ((Activity) view.getContext()).findViewById(R.id.sb_value);
        // setProgress reports only through onProgressChanged with fromUser false, so the test
        // calls onStopTrackingTouch itself, as the end of a touch would.
        slider.setProgress(100);
        shadowOf(slider).getOnSeekBarChangeListener().onStopTrackingTouch(slider);
        Bitmap saved = sure(view);
        // Starting from grey 100, a full slider raises red above 200.
        assertTrue(Color.red(saved.getPixel(40, 20)) > 200);
    }

    @Test
    public void frameIsDrawnAroundThePicture() throws Exception {
        EditCanvasView view = open(FrameActivity.class, white);
        // Tool 1 draws a frame: both opposite corners are black and the centre stays white.
        TestSupport.tap((Activity) view.getContext(), R.id.recycler_tools, 1);
        Bitmap saved = sure(view);
        assertEquals(Color.BLACK, saved.getPixel(0, 0));
        assertEquals(Color.BLACK, saved.getPixel(79, 39));
        assertEquals(Color.WHITE, saved.getPixel(40, 20));
    }

    @Test
    public void jigsawPutsEachPickedPhotoInItsPiece() throws Exception {
        // Jigsaw needs no input picture: tool 0 chooses a layout, then two pictures come back from
        // the picker.
        Activity activity = TestSupport.launch(JigsawModelActivity.class, new Intent());
        TestSupport.layout(activity);
        TestSupport.tap(activity, R.id.recycler_tools, 0);
        TestSupport.pick(activity, TestSupport.picture(folder.getRoot(), "r.png", 40, 40, Color.RED),
                TestSupport.picture(folder.getRoot(), "b.png", 40, 40, Color.BLUE));
        TestSupport.layout(activity);
        Bitmap saved = sure(activity.findViewById(R.id.puzzle_view));
        // The red photo fills the left piece and the blue one the right, checked at a quarter and
        // at three quarters of the width on the middle row.
        assertEquals(Color.RED, saved.getPixel(saved.getWidth() / 4, saved.getHeight() / 2));
        assertEquals(Color.BLUE, saved.getPixel(saved.getWidth() * 3 / 4, saved.getHeight() / 2));
    }

    @Test
    public void mattingLeavesTheOutsideOfTheShapeTransparent() throws Exception {
        // Matting reads its picture from the static ImageHolder.bitmap, so that field is set
        // before launch instead of passing an extra.
        ImageHolder.bitmap = BitmapFactory.decodeFile(white);
        Activity activity = TestSupport.launch(MattingActivity.class, new Intent());
        TestSupport.layout(activity);
        TestSupport.tap(activity, R.id.recycler_tools, 0);
        Bitmap saved = sure(activity.findViewById(R.id.edit_view));
        // Tool 0 applies a shape: the corner becomes fully transparent and the centre keeps its
        // white.
        assertEquals(0, Color.alpha(saved.getPixel(2, 2)));
        assertEquals(Color.WHITE, saved.getPixel(40, 20));
    }
}
