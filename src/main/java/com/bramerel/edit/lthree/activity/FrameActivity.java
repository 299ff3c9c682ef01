/*
 * Redraws the loaded picture with a solid border in the colour at the tapped list position, and
 * sure saves what the edit view shows. The static frame method draws on a copy, so the loaded
 * picture stays as it was and each tap starts from it instead of stacking borders.
 */
package com.bramerel.edit.lthree.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.edit.lthree.adapter.FramePhotoAdapter;

import java.util.Arrays;

import kotlin.Pair;

import org.jetbrains.anko.internals.AnkoInternals;

import little.boss.album.R;

/**
 * Frame editor: the chosen frame is drawn around the picture.
 */
public final class FrameActivity extends PsEditActivity {
    public static final Companion Companion = new Companion();
    /**
     * Indexed directly by the tapped list position.
     */
    private static final int[] FRAME_COLORS = {Color.WHITE, Color.BLACK, Color.parseColor("#C8A165")};

    public static final class Companion {
        /**
         * Puts the picture path in the "Picture" extra, which PsBaseActivity.getPicture reads
         * back.
         */
        public void start(Context context, String picture) {
            AnkoInternals.internalStartActivity(context, FrameActivity.class, new Pair[]{new Pair<>("Picture", picture)});
        }
    }

    @Override
    protected String getEditTitle() {
        return "相框";
    }

    @Override
    protected void initTools() {
        FramePhotoAdapter frameAdapter = new FramePhotoAdapter();
        frameAdapter.setOnItemClickListener((adapter, view, position) -> {
            frameAdapter.setCheckedPosition(position);
            // The picture loads on a background thread, so a tap before it arrives does nothing.
            if (original != null) {
                editView.setPicture(frame(original, FRAME_COLORS[position]));
            }
        });
        RecyclerView tools = findViewById(R.id.recycler_tools);
        tools.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        tools.setAdapter(frameAdapter);
    }

    /** The picture with a border of a twentieth of its shorter side in the frame's colour. */
    static Bitmap frame(Bitmap source, int color) {
        // setPixels needs a mutable bitmap, and copying leaves the source unchanged.
        Bitmap result = source.copy(Bitmap.Config.ARGB_8888, true);
        int width = result.getWidth();
        int height = result.getHeight();
        // For 1080 by 720 the border is 720 / 20 = 36 pixels, and it is at least 1 pixel for tiny
        // pictures.
        int border = Math.max(1, Math.min(width, height) / 20);
        int[] row = new int[width * border];
        Arrays.fill(row, color);
        // One strip of width by border pixels paints both the top and bottom edges; the column
        // strip paints left and right, overlapping the corners.
        result.setPixels(row, 0, width, 0, 0, width, border);
        result.setPixels(row, 0, width, 0, height - border, width, border);
        int[] column = new int[border * height];
        Arrays.fill(column, color);
        result.setPixels(column, 0, border, 0, 0, border, height);
        result.setPixels(column, 0, border, width - border, 0, border, height);
        return result;
    }
}
