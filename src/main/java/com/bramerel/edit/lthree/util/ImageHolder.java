package com.bramerel.edit.lthree.util;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import little.boss.album.R;

/**
 * Shared picture state: the bitmap handed to the matting screen, the Glide options of edited
 * pictures and the sticker icons.
 */
public class ImageHolder {
    public static Bitmap bitmap;

    /**
     * Edited pictures are rewritten under the same temp names, so they skip Glide's caches.
     */
    public static final RequestOptions options = new RequestOptions()
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE);

    public static List<Integer> getStickerIcons() {
        List<Integer> icons = new ArrayList<>();
        icons.add(R.mipmap.sticker1);
        icons.add(R.mipmap.sticker2);
        icons.add(R.mipmap.sticker3);
        icons.add(R.mipmap.sticker4);
        return icons;
    }
}
