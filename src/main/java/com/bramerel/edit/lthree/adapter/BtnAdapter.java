/*
 * Shows a row of text buttons and marks one as selected by comparing each holder's adapter
 * position with selectedPosition.
 */
package com.bramerel.edit.lthree.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import little.boss.album.R;

public class BtnAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Starts at 0, so the first button is selected until told otherwise.
     */
    private int selectedPosition = 0;

    public BtnAdapter(List<String> data) {
        super(R.layout.item_btn, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String item) {
        holder.setText(R.id.btn, item);
        holder.getView(R.id.btn).setSelected(holder.getAdapterPosition() == selectedPosition);
    }

    /**
     * Redraws every row because the previously selected row is not tracked. The value is not
     * bounds-checked, so an out-of-range value leaves no button selected.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}
