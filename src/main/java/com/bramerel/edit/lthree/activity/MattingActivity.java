/*
 * Takes a picture that arrives already decoded in ImageHolder.bitmap and shows it at once. Each
 * shape tap runs cutOut on the uncut picture, so cuts never stack, and sure saves the shown result
 * through PsEditActivity.
 */
package com.bramerel.edit.lthree.activity;

import android.graphics.Bitmap;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.edit.lthree.adapter.MaskShapeAdapter;
import com.bramerel.edit.lthree.util.ImageHolder;

import little.boss.album.R;

/**
 * Matting editor: the chosen shape cuts the picture out, the outside left transparent. The
 * picture comes decoded in ImageHolder.bitmap.
 */
public final class MattingActivity extends PsEditActivity {
    private static final int CIRCLE = 0;
    private static final int SQUARE = 1;

    @Override
    protected String getEditTitle() {
        return "抠图";
    }

    @Override
    protected boolean isInvalidState() {
        // With no held bitmap there is nothing to edit, so the screen ends before its views are
        // set up.
        if (ImageHolder.bitmap == null) {
            finish();
            return true;
        }
        return false;
    }

    @Override
    protected void loadEditPicture() {
        // Shown synchronously, so original is set before initTools adds the shape list.
        showPicture(ImageHolder.bitmap);
    }

    @Override
    protected void initTools() {
        MaskShapeAdapter shapeAdapter = new MaskShapeAdapter();
        shapeAdapter.setOnItemClickListener((adapter, view, position) -> {
            shapeAdapter.setCheckedPosition(position);
            // The tapped position picks the shape: 0 circle, 1 square, any other the third curve.
            editView.setPicture(cutOut(original, position));
        });
        RecyclerView tools = findViewById(R.id.recycler_tools);
        tools.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        tools.setAdapter(shapeAdapter);
    }

    /** Keeps the pixels inside the centred shape and clears the rest. */
    static Bitmap cutOut(Bitmap source, int shape) {
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        // Shapes are measured in units of half the shorter side, so each fits inside the centred
        // square of that side.
        float half = Math.min(width, height) / 2f;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Offsets from the centre at pixel centres: on a 200 by 100 picture half is 50, so
                // pixel (0, 50) gives dx = (0.5 - 100) / 50, about -1.99, outside every shape.
                float dx = (x + 0.5f - width / 2f) / half;
                float dy = (y + 0.5f - height / 2f) / half;
                boolean inside;
                if (shape == CIRCLE) {
                    inside = dx * dx + dy * dy <= 1;
                } else if (shape == SQUARE) {
                    inside = Math.abs(dx) <= 1 && Math.abs(dy) <= 1;
                } else {
                    // The heart curve (x² + y² - 1)³ - x²y³ ≤ 0, with y flipped because image rows
                    // run downward, scaled by 1.2 and shifted by 0.3.
                    float hx = dx * 1.2f;
                    float hy = -dy * 1.2f + 0.3f;
                    float a = hx * hx + hy * hy - 1;
                    inside = a * a * a - hx * hx * hy * hy * hy <= 0;
                }
                if (!inside) {
                    // Zero is a fully transparent pixel, which is why the result goes into a fresh
                    // ARGB_8888 bitmap.
                    pixels[y * width + x] = 0;
                }
            }
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }
}
