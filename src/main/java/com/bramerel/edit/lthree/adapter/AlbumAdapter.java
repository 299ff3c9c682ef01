/*
 * Shows each string item as an image: Glide loads the string into the qiv2_item ImageView of the
 * item_album layout, and the adapter keeps no selection or click state of its own.
 */
package com.bramerel.edit.lthree.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import little.boss.album.R;

public final class AlbumAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public AlbumAdapter() {
        super(R.layout.item_album);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        Glide.with(getContext())
                .load(item)
                .into((ImageView) helper.getView(R.id.qiv2_item));
    }
}
