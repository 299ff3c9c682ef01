/*
 * Preview list in which Glide loads each image string into the photo_view of item_img_preview, one
 * image per item.
 */
package com.bramerel.edit.lthree.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import little.boss.album.R;

public final class ImgPreviewAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ImgPreviewAdapter() {
        super(R.layout.item_img_preview);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        Glide.with(getContext())
                .load(item)
                .into((ImageView) helper.getView(R.id.photo_view));
    }
}
