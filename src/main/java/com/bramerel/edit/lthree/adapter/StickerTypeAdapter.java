/*
 * Lists sticker categories from StickerModel's type list. The checked category shows its check
 * icon and the others show their normal icon.
 */
package com.bramerel.edit.lthree.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bramerel.edit.lthree.entity.StickerModel;

import little.boss.album.R;

public final class StickerTypeAdapter extends BaseCheckPositionAdapter<StickerModel, BaseViewHolder> {
    public StickerTypeAdapter() {
        super(R.layout.item_sticker_type, StickerModel.Companion.getStickerTypeModel());
        // No category is checked at first.
        this.checkedPosition = -1;
    }

    @Override
    protected void convert(BaseViewHolder holder, StickerModel item) {
        holder.setImageResource(R.id.iv_item, (getItemPosition(item) == checkedPosition ?
                item.getCheckIcon() :
                item.getIcon()));
    }
}
