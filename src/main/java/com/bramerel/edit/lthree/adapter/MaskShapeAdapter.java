/*
 * Lists mask shapes from StickerModel's mask-shape list, tinting each icon to mark the checked
 * one.
 */
package com.bramerel.edit.lthree.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bramerel.edit.lthree.entity.StickerModel;

import little.boss.album.R;

public final class MaskShapeAdapter extends BaseCheckPositionAdapter<StickerModel, BaseViewHolder> {
    public MaskShapeAdapter() {
        super(R.layout.item_mask_shape, StickerModel.Companion.getMaskShapeModel());
        this.checkedPosition = -1;
    }

    @Override
    protected void convert(BaseViewHolder holder, StickerModel item) {
        ImageView iv_item = holder.getView(R.id.iv_item);
        iv_item.setImageResource(item.getIcon());
        // The tint is blue #4E58F5 for the checked shape and grey #989898 for the others, so one
        // drawable serves both states.
        iv_item.setColorFilter(Color.parseColor(getItemPosition(item) == checkedPosition ? "#4E58F5" : "#989898"));
    }
}
