/*
 * Lists camera filter entries taken from the array a, leaving out its first entry. iv_item2 is
 * shown on the checked entry only.
 */
package com.bramerel.edit.lthree.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zero.magicshow.b.b.c.b;

import java.util.Arrays;

import little.boss.album.R;

/**
 * 相机滤镜
 */
public class CameraFilterAdapter extends BaseCheckPositionAdapter<b, BaseViewHolder> {
    public CameraFilterAdapter() {
        // Defaults to -1, so no filter starts checked.
        this(-1);
    }

    public CameraFilterAdapter(int checkedPosition) {
        // subList(1, length) drops index 0, so adapter position 0 is array index 1. Arrays.asList
        // gives a fixed-size list backed by the array.
        super(R.layout.item_camera_filter, Arrays.asList(com.zero.magicshow.a.b.a.a)
                .subList(1, com.zero.magicshow.a.b.a.a.length));
        super.checkedPosition = checkedPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, b filterType) {
        helper.setImageResource(R.id.iv_item1, com.zero.magicshow.a.b.b.c(filterType));
        helper.setText(R.id.tv_item, com.zero.magicshow.a.b.b.b(filterType));
        helper.setVisible(R.id.iv_item2, checkedPosition == getItemPosition(filterType));
    }
}
