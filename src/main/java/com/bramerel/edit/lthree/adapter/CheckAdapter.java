/*
 * Text tabs: the row at selectedPosition gets a selected btn and a visible line view, and every
 * other row gets an unselected btn and a line view set to GONE.
 */
package com.bramerel.edit.lthree.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import little.boss.album.R;

public class CheckAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Nothing here assigns it, so it stays 0 and the first row is the marked one.
     */
    private int selectedPosition;

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String item) {
        holder.setText(R.id.btn, item);
        ImageView view = holder.getView(R.id.line);
        View btn = holder.getView(R.id.btn);
        // Both branches set the selected state and the visibility because recycled holders still
        // carry the previous row's state.
        if (holder.getAdapterPosition() == selectedPosition) {
            btn.setSelected(true);
            view.setVisibility(View.VISIBLE);
        } else {
            btn.setSelected(false);
            view.setVisibility(View.GONE);
        }
    }

    protected CheckAdapter() {
        super(0);
    }
}
