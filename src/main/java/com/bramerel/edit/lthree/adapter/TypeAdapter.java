package com.bramerel.edit.lthree.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bramerel.edit.lthree.entity.VideoModel;

import java.util.List;

import little.boss.album.R;

public class TypeAdapter extends BaseQuickAdapter<VideoModel, BaseViewHolder> {
    public TypeAdapter(List<VideoModel> data) {
        super(R.layout.item_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoModel item) {
        // Loads the cover from img through Glide, with ic_empty as the placeholder. The title is set on
        // the title id.
        Glide.with(getContext())
                .load(item.img)
                .placeholder(R.mipmap.ic_empty)
                .into((ImageView) helper.findView(R.id.img));
        helper.setText(R.id.title, item.title);
    }
}
