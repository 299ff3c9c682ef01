/*
 * Shows album folders, one row per folder with a cover image, the folder name and the photo count.
 */
package com.bramerel.edit.lthree.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bramerel.edit.lthree.entity.FolderModel;

import little.boss.album.R;

public final class HomeAdapter extends BaseQuickAdapter<FolderModel, BaseViewHolder> {
    public HomeAdapter() {
        super(R.layout.item_home);
    }

    @Override
    protected void convert(BaseViewHolder holder, FolderModel item) {
        // An empty img string means there is no cover to load, so a fixed empty-folder icon is set
        // instead of calling Glide.
        if ((item.getImg().length() == 0)) {
            holder.setImageResource(R.id.qiv2_item, R.mipmap.ic_album_folder_empty);
        } else {
            Glide.with(getContext())
                    .load(item.getImg())
                    .into((ImageView) holder.getView(R.id.qiv2_item));
        }
        holder.setText(R.id.tv_item1, item.getName());
        // The label reads as a photo count; for example, size 12 shows "照片数：12".
        holder.setText(R.id.tv_item2, "照片数：" + item.getSize());
    }
}
