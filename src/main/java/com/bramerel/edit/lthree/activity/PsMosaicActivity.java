/*
 * Puts the edit view in mosaic mode and adds no tool list; the edit view does the work as the
 * finger drags, and sure saves its result through PsEditActivity.
 */
package com.bramerel.edit.lthree.activity;

import android.content.Context;

import com.bramerel.edit.lthree.view.EditCanvasView;

import kotlin.Pair;

import org.jetbrains.anko.internals.AnkoInternals;

/**
 * Mosaic editor: dragging a finger pixelates the picture under it.
 */
public final class PsMosaicActivity extends PsEditActivity {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public void start(Context context, String picture) {
            AnkoInternals.internalStartActivity(context, PsMosaicActivity.class, new Pair[]{new Pair<>("Picture", picture)});
        }
    }

    @Override
    protected String getEditTitle() {
        return "马赛克";
    }

    @Override
    protected void initTools() {
        editView.setMode(EditCanvasView.MODE_MOSAIC);
    }
}
