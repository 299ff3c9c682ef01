package com.bramerel.edit.lthree.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * With interval 10, the first item gets 10 on the left and every item gets 10 on the right. This
 * gives even gaps and edges.
 */
public final class PsAdapter$initInterval$1 extends RecyclerView.ItemDecoration {
    final int interval;

    PsAdapter$initInterval$1(int interval) {
        this.interval = interval;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == 0) {
            outRect.left = this.interval;
        }

        outRect.right = this.interval;
    }
}
