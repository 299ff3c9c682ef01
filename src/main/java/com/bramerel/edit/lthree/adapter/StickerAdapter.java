/*
 * Sticker grid filled from ImageHolder's sticker icon list, with each Integer set as an image
 * resource in iv_item.
 */
package com.bramerel.edit.lthree.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bramerel.edit.lthree.util.ImageHolder;

import little.boss.album.R;

public class StickerAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    public StickerAdapter() {
        super(R.layout.item_sticker, ImageHolder.getStickerIcons());
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        helper.setImageResource(R.id.iv_item, item);
    }
}
