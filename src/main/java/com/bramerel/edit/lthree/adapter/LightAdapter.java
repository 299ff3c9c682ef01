/*
 * Lists light effects from LightModel's light list. The checked item gets its check icon as the
 * background and a visible iv_item.
 */
package com.bramerel.edit.lthree.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bramerel.edit.lthree.entity.LightModel;

import little.boss.album.R;

public final class LightAdapter extends BaseCheckPositionAdapter<LightModel, BaseViewHolder> {
    public LightAdapter() {
        super(R.layout.item_light, LightModel.Companion.getLightModel());
        this.checkedPosition = -1;
    }

    @Override
    protected void convert(BaseViewHolder holder, LightModel item) {
        // When checked, the background switches to the check icon and iv_item is shown; otherwise
        // the normal icon is used and iv_item is hidden.
        boolean isChecked = getItemPosition(item) == checkedPosition;
        if (isChecked) {
            holder.setBackgroundResource(R.id.fl_item, item.getCheckIcon());
        } else {
            holder.setBackgroundResource(R.id.fl_item, item.getIcon());
        }
        holder.setVisible(R.id.iv_item, isChecked);
    }
}
