/*
 * Row of icons in which each item is a drawable resource id bound into qib_item. setItemInterval
 * adds even spacing between and around the items through an item decoration.
 */
package com.bramerel.edit.lthree.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.List;

import little.boss.album.R;

/**
 * Raw BaseQuickAdapter, so convert receives Object and casts it to Number before binding.
 */
public final class PsAdapter extends BaseQuickAdapter {
    public PsAdapter(List<Integer> data) {
        super(R.layout.item_ps, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        bindIcon(helper, (((Number) item).intValue()));
    }

    protected void bindIcon(BaseViewHolder helper, int res) {
        helper.setImageResource(R.id.qib_item, res);
    }

    /**
     * Needs the adapter attached to a RecyclerView, because it reads getContext and
     * getRecyclerView. The interval is in dp. Each call adds another decoration, and RecyclerView
     * sums their offsets, so calling it twice doubles the gaps.
     */
    public final void setItemInterval(int interval) {
        Context context = getContext();
        int spacing = QMUIDisplayHelper.dp2px(context, interval);
        IntervalDecoration itemDecoration = new IntervalDecoration(spacing);
        RecyclerView rv = getRecyclerView();
        rv.addItemDecoration(itemDecoration);
    }

    private static final class IntervalDecoration extends RecyclerView.ItemDecoration {
        final int interval;

        IntervalDecoration(int interval) {
            this.interval = interval;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Only position 0 gets a left gap, and every item gets a right gap. With interval 8 dp
            // the row has 8 dp at each end and 8 dp between items, not 16.
            int position = parent.getChildAdapterPosition(view);
            if (position == 0) {
                outRect.left = this.interval;
            }

            outRect.right = this.interval;
        }
    }
}
