/*
 * Lists frame choices from LightModel's frame list. The checked item shows its check icon and
 * every other item shows its normal icon.
 */
package com.bramerel.edit.lthree.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bramerel.edit.lthree.entity.LightModel;

import little.boss.album.R;

public final class FramePhotoAdapter extends BaseCheckPositionAdapter<LightModel, BaseViewHolder> {
    public FramePhotoAdapter() {
        super(R.layout.item_frame_photo, LightModel.Companion.getFrameModel());
        // No frame is checked at first.
        this.checkedPosition = -1;
    }

    @Override
    protected void convert(BaseViewHolder holder, LightModel item) {
        holder.setImageResource(R.id.iv_item, (getItemPosition(item) == checkedPosition ?
                item.getCheckIcon() :
                item.getIcon()));
    }
}
