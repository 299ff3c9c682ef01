/*
 * Keeps a mutable copy of the edited picture: graffiti and mosaic change its pixels directly,
 * while the single sticker and the text stay separate until getResult draws them in. Touch
 * coordinates are converted from view pixels to picture pixels, and onDraw scales item positions
 * back by the view-to-picture width ratio. setPicture must be called before drawLine, pixelate or
 * getResult, all of which use picture.
 */
package com.bramerel.edit.lthree.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * The picture being edited. Depending on the mode a drag draws lines, pixelates what it passes
 * over, or moves the sticker or text last placed; getResult gives the picture with the stickers
 * and text drawn in, at the picture's own size.
 */
public class EditCanvasView extends ImageView {
    public static final int MODE_NONE = 0;
    public static final int MODE_GRAFFITI = 1;
    public static final int MODE_MOSAIC = 2;
    public static final int MODE_MOVE = 3;

    private static final int MOSAIC_BLOCK = 16;

    private Bitmap picture;
    private int mode = MODE_NONE;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap sticker;
    private String text;
    private float itemX;
    private float itemY;
    private float lastX;
    private float lastY;

    public EditCanvasView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_XY);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setColor(Color.RED);
        textPaint.setColor(Color.RED);
    }

    public void setPicture(Bitmap bitmap) {
        // Works on a mutable ARGB_8888 copy so that drawing and setPixels are allowed on it and
        // the caller's bitmap is not changed.
        picture = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        // Stroke and text sizes follow the picture width, with floors: a 1200 px wide picture gets
        // a 20 px stroke and 100 px text.
        linePaint.setStrokeWidth(Math.max(4, picture.getWidth() / 60f));
        textPaint.setTextSize(Math.max(24, picture.getWidth() / 12f));
        itemX = picture.getWidth() / 2f;
        itemY = picture.getHeight() / 2f;
        setImageBitmap(picture);
    }

    public Bitmap getPicture() {
        return picture;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setColor(int color) {
        linePaint.setColor(color);
        textPaint.setColor(color);
    }

    /** Places the sticker at the picture's centre, replacing the one placed before. */
    public void setSticker(Bitmap sticker) {
        this.sticker = sticker;
        invalidate();
    }

    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    /** Where the sticker's centre or the text's start sits, in picture pixels. */
    public void moveItemTo(float x, float y) {
        itemX = x;
        itemY = y;
        invalidate();
    }

    /** Draws a line between two points given in picture pixels. */
    public void drawLine(float fromX, float fromY, float toX, float toY) {
        new Canvas(picture).drawLine(fromX, fromY, toX, toY, linePaint);
        invalidate();
    }

    /** Turns the blocks around a point given in picture pixels into flat squares. */
    public void pixelate(float x, float y) {
        int radius = MOSAIC_BLOCK * 2;
        // Rounds down to the block grid so that repeated passes hit the same squares: x = 100
        // gives (100 - 32) / 16 * 16 = 64.
        int startX = Math.max(0, ((int) x - radius) / MOSAIC_BLOCK * MOSAIC_BLOCK);
        int startY = Math.max(0, ((int) y - radius) / MOSAIC_BLOCK * MOSAIC_BLOCK);
        // Covers blocks from the start corner up to 32 px past the point, clipped at the picture
        // edge.
        for (int top = startY; top < Math.min(picture.getHeight(), y + radius); top += MOSAIC_BLOCK) {
            for (int left = startX; left < Math.min(picture.getWidth(), x + radius); left += MOSAIC_BLOCK) {
                // Blocks at the right or bottom edge are cut to what remains, keeping setPixels
                // inside the picture; each block takes its centre pixel's colour.
                int width = Math.min(MOSAIC_BLOCK, picture.getWidth() - left);
                int height = Math.min(MOSAIC_BLOCK, picture.getHeight() - top);
                int[] block = new int[width * height];
                int colour = picture.getPixel(left + width / 2, top + height / 2);
                java.util.Arrays.fill(block, colour);
                picture.setPixels(block, 0, width, left, top, width, height);
            }
        }
        invalidate();
    }

    public Bitmap getResult() {
        // Draws the items onto a copy at scale 1, leaving picture without them so they can still
        // be moved afterwards.
        Bitmap result = picture.copy(Bitmap.Config.ARGB_8888, true);
        drawItems(new Canvas(result), 1);
        return result;
    }

    private void drawItems(Canvas canvas, float scale) {
        if (sticker != null) {
            // The sticker is drawn as a square a quarter of the picture width, centred on the item
            // point; scale turns picture pixels into canvas pixels.
            float size = picture.getWidth() / 4f;
            float left = itemX - size / 2;
            float top = itemY - size / 2;
            canvas.drawBitmap(sticker, null, new android.graphics.RectF(left * scale, top * scale, (left + size) * scale, (top + size) * scale), null);
        }
        if (text != null && !text.isEmpty()) {
            canvas.save();
            // Scaling the canvas rather than the coordinates also scales the text size.
            canvas.scale(scale, scale);
            canvas.drawText(text, itemX, itemY, textPaint);
            canvas.restore();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (picture != null && getWidth() > 0) {
            // View-to-picture width ratio: a 1080 px view over a 2160 px picture gives 0.5.
            drawItems(canvas, (float) getWidth() / picture.getWidth());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (picture == null || getWidth() == 0 || mode == MODE_NONE) {
            return false;
        }
        // The inverse of the onDraw ratio: a touch at view x 540 in a 1080 px view over a 2160 px
        // picture lands at picture x 1080.
        float scale = (float) picture.getWidth() / getWidth();
        float x = event.getX() * scale;
        float y = event.getY() * scale;
        // Resetting the last point on ACTION_DOWN starts a new stroke where the finger lands
        // rather than joining it to the previous one, and makes the first move zero.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            lastX = x;
            lastY = y;
        }
        if (mode == MODE_GRAFFITI) {
            drawLine(lastX, lastY, x, y);
        } else if (mode == MODE_MOSAIC) {
            pixelate(x, y);
        } else {
            // MODE_MOVE and any other non-zero mode shift the item by the finger's step since the
            // previous event.
            moveItemTo(itemX + x - lastX, itemY + y - lastY);
        }
        lastX = x;
        lastY = y;
        return true;
    }
}
