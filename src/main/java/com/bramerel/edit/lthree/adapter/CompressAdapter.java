/*
 * Lists picked media for compression: Glide loads each MediaModel's path as a thumbnail, its name
 * goes to tv_item1, and its size and dimensions go to tv_item2.
 */
package com.bramerel.edit.lthree.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zendarel.media.picker.model.MediaModel;

import little.boss.album.R;

public class CompressAdapter extends BaseQuickAdapter<MediaModel, BaseViewHolder> {
    public CompressAdapter() {
        super(R.layout.item_compress);
    }

    @Override
    protected void convert(BaseViewHolder helper, MediaModel item) {
        ImageView iv1 = helper.getView(R.id.iv_item1);
        Glide.with(getContext())
                .load(item.getPath())
                .into(iv1);
        helper.setText(R.id.tv_item1, item.getName());
        // Joins the size, a full-width comma, then width*height; for example, size text S with
        // width 1080 and height 1920 gives "S，1080*1920".
        helper.setText(R.id.tv_item2, item.getSize() + "，" + item.getWidth() + "*" + item.getHeight());
    }
}
