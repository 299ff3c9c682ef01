/*
 * Shows two horizontal lists below the picture, sticker types and stickers. Tapping a sticker
 * decodes its drawable into a bitmap and hands it to the edit view, which is in move mode so the
 * sticker can be dragged; sure saves through PsEditActivity.
 */
package com.bramerel.edit.lthree.activity;

import android.content.Context;
import android.graphics.BitmapFactory;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.edit.lthree.adapter.StickerAdapter;
import com.bramerel.edit.lthree.adapter.StickerTypeAdapter;
import com.bramerel.edit.lthree.view.EditCanvasView;

import kotlin.Pair;

import org.jetbrains.anko.internals.AnkoInternals;

import little.boss.album.R;

/**
 * Sticker editor: a tapped sticker is placed on the picture and can be dragged.
 */
public final class PsStickerActivity extends PsEditActivity {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public void start(Context context, String picture) {
            AnkoInternals.internalStartActivity(context, PsStickerActivity.class, new Pair[]{new Pair<>("Picture", picture)});
        }
    }

    @Override
    protected String getEditTitle() {
        return "贴纸";
    }

    @Override
    protected void initTools() {
        editView.setMode(EditCanvasView.MODE_MOVE);
        StickerTypeAdapter typeAdapter = new StickerTypeAdapter();
        // The first type starts checked; a tap moves the check mark to the tapped type.
        typeAdapter.setCheckedPosition(0);
        typeAdapter.setOnItemClickListener((adapter, view, position) -> typeAdapter.setCheckedPosition(position));
        RecyclerView types = findViewById(R.id.recycler_types);
        types.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        types.setAdapter(typeAdapter);
        StickerAdapter stickerAdapter = new StickerAdapter();
        stickerAdapter.setOnItemClickListener((adapter, view, position) ->
                editView.setSticker(BitmapFactory.decodeResource(getResources(), stickerAdapter.getItem(position))));
        RecyclerView tools = findViewById(R.id.recycler_tools);
        tools.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        tools.setAdapter(stickerAdapter);
    }
}
