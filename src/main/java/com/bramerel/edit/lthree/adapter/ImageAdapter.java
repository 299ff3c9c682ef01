/*
 * Grid of the image strings given to the constructor. Each string is loaded into the img view of
 * item_image, and the adapter keeps no selection state.
 */
package com.bramerel.edit.lthree.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import little.boss.album.R;

public class ImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ImageAdapter(List<String> data) {
        super(R.layout.item_image, data);
    }


    @Override
    protected void convert(BaseViewHolder holder, String item) {
        // Loads each path into img with Glide. ic_empty is the placeholder shown before
        // into.
        Glide.with(getContext())
                .load(item)
                .placeholder(R.mipmap.ic_empty)
                .into((ImageView) holder.findView(R.id.img));
    }
}
