/*
 * Lists every entry of the array a as a filter cell. The checked cell's label is white and the
 * others are black.
 */
package com.bramerel.edit.lthree.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zero.magicshow.b.b.c.b;

import kotlin.collections.ArraysKt;

import little.boss.album.R;

public final class FilterAdapter extends BaseCheckPositionAdapter<b, BaseViewHolder> {
    public FilterAdapter() {
        // The whole array is copied, including index 0, so positions match array indices; position
        // 0 starts checked.
        super(R.layout.item_filter, ArraysKt.toMutableList(com.zero.magicshow.a.b.a.a));
        this.checkedPosition = 0;
    }

    @Override
    protected void convert(BaseViewHolder holder, b item) {
        holder.setImageResource(R.id.iv_item, com.zero.magicshow.a.b.b.c(item));
        holder.setText(R.id.tv_item, com.zero.magicshow.a.b.b.b(item));
        holder.setTextColor(R.id.tv_item, getItemPosition(item) == this.checkedPosition ?
                Color.WHITE : Color.BLACK);
    }
}
