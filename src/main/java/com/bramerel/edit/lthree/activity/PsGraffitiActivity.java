/*
 * Switches the edit view to graffiti mode and lists four colour swatches below the picture; a tap
 * sets the pen to the colour at the same position, and sure saves the drawing through
 * PsEditActivity.
 */
package com.bramerel.edit.lthree.activity;

import android.content.Context;
import android.graphics.Color;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.edit.lthree.adapter.PsAdapter;
import com.bramerel.edit.lthree.view.EditCanvasView;

import java.util.Arrays;

import kotlin.Pair;

import org.jetbrains.anko.internals.AnkoInternals;

import little.boss.album.R;

/**
 * Graffiti editor: dragging draws lines in the colour chosen below the picture.
 */
public final class PsGraffitiActivity extends PsEditActivity {
    public static final Companion Companion = new Companion();
    /**
     * Paired by position with the four swatch images given to PsAdapter, so both lists must keep
     * the same order.
     */
    private static final int[] COLORS = {Color.RED, Color.GREEN, Color.BLUE, Color.BLACK};

    public static final class Companion {
        public void start(Context context, String picture) {
            AnkoInternals.internalStartActivity(context, PsGraffitiActivity.class, new Pair[]{new Pair<>("Picture", picture)});
        }
    }

    @Override
    protected String getEditTitle() {
        return "涂鸦";
    }

    @Override
    protected void initTools() {
        editView.setMode(EditCanvasView.MODE_GRAFFITI);
        PsAdapter colorAdapter = new PsAdapter(Arrays.asList(R.mipmap.color_red, R.mipmap.color_green, R.mipmap.color_blue, R.mipmap.color_black));
        // No check mark is set here; a tap only changes the pen colour.
        colorAdapter.setOnItemClickListener((adapter, view, position) -> editView.setColor(COLORS[position]));
        RecyclerView tools = findViewById(R.id.recycler_tools);
        tools.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        tools.setAdapter(colorAdapter);
        colorAdapter.setItemInterval(10);
    }
}
