/*
 * Edits three stored values, one per list item, with a single slider. Picking an item moves the
 * slider to that item's stored value; releasing the slider stores the new value and rebuilds the
 * preview from the unedited picture with all three values, so effects never pile up across
 * releases.
 */
package com.bramerel.edit.lthree.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.edit.lthree.adapter.LightAdapter;

import kotlin.Pair;

import org.jetbrains.anko.internals.AnkoInternals;

import little.boss.album.R;

/**
 * Adjust editor: the list picks brightness, contrast or saturation and the slider sets it, 50
 * leaving the picture as it is.
 */
public final class PsAdjustActivity extends PsEditActivity {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public void start(Context context, String picture) {
            AnkoInternals.internalStartActivity(context, PsAdjustActivity.class, new Pair[]{new Pair<>("Picture", picture)});
        }
    }

    /**
     * Brightness, contrast and saturation by list position; 50 is neutral for each.
     */
    private final int[] values = {50, 50, 50};
    private LightAdapter lightAdapter;
    private SeekBar seekBar;

    @Override
    protected String getEditTitle() {
        return "调整";
    }

    @Override
    protected void initTools() {
        lightAdapter = new LightAdapter();
        // Brightness starts checked, matching the slider's starting 50.
        lightAdapter.setCheckedPosition(0);
        seekBar = findViewById(R.id.sb_value);
        seekBar.setVisibility(View.VISIBLE);
        seekBar.setProgress(50);
        lightAdapter.setOnItemClickListener((adapter, view, position) -> {
            lightAdapter.setCheckedPosition(position);
            seekBar.setProgress(values[position]);
        });
        RecyclerView tools = findViewById(R.id.recycler_tools);
        tools.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        tools.setAdapter(lightAdapter);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                // Work happens only when the finger lifts, not on each progress step, since adjust
                // walks every pixel.
                values[lightAdapter.getCheckedPosition()] = bar.getProgress();
                // The picture loads in the background and may not be there yet.
                if (original != null) {
                    editView.setPicture(adjust(original));
                }
            }
        });
    }

    private Bitmap adjust(Bitmap source) {
        // Value 0 adds -127.5 to each channel and 100 adds +127.5; contrast and saturation become
        // factors of 0 at value 0, 1 at 50 and 2 at 100.
        float brightness = (values[0] - 50) * 2.55f;
        float contrast = values[1] / 50f;
        float saturation = values[2] / 50f;
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            float r = (p >> 16) & 0xff;
            float g = (p >> 8) & 0xff;
            float b = p & 0xff;
            // Saturation moves each channel toward or away from this weighted grey; at factor 0
            // the pixel becomes that grey.
            float grey = r * 0.3f + g * 0.59f + b * 0.11f;
            r = grey + (r - grey) * saturation;
            g = grey + (g - grey) * saturation;
            b = grey + (b - grey) * saturation;
            // Alpha is kept; each colour channel then gets contrast and brightness.
            pixels[i] = (p & 0xff000000) | (channel(r, contrast, brightness) << 16) | (channel(g, contrast, brightness) << 8) | channel(b, contrast, brightness);
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    private static int channel(float value, float contrast, float brightness) {
        // Contrast stretches around 128 before brightness is added, then the sum is rounded and
        // clamped: 200 with contrast 1.5 and brightness 0 gives 72 × 1.5 + 128 = 236, and anything
        // above 255 stays 255.
        return Math.max(0, Math.min(255, Math.round((value - 128) * contrast + 128 + brightness)));
    }
}
