/*
 * Lists every puzzle layout from PuzzleUtils as a small preview inside a rounded frame, and the
 * frame's colour marks the checked layout.
 */
package com.bramerel.edit.lthree.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.xiaopo.flying.puzzle.PuzzleLayout;
import com.xiaopo.flying.puzzle.PuzzleUtils;
import com.xiaopo.flying.puzzle.PuzzleView;

import little.boss.album.R;

public final class JigsawModelAdapter extends BaseCheckPositionAdapter<PuzzleLayout, BaseViewHolder> {
    public JigsawModelAdapter() {
        super(R.layout.item_jigsaw_model, PuzzleUtils.getAllPuzzleLayouts());
        // No layout is checked at first.
        this.checkedPosition = -1;
    }

    @Override
    protected void convert(BaseViewHolder holder, PuzzleLayout item) {
        QMUIFrameLayout fl = holder.getView(R.id.qfl_item);
        // The corner radius is 5 dp, applied on every bind.
        fl.setRadius(QMUIDisplayHelper.dp2px(getContext(), 5));
        PuzzleView spv = holder.getView(R.id.item_puzzle);
        spv.setNeedDrawLine(true);
        spv.setNeedDrawOuterLine(true);
        // Lines and outer lines are drawn so the cell grid shows. Touch is turned off so the
        // preview does not respond to gestures.
        spv.setTouchEnable(false);
        spv.setPuzzleLayout(item);
        // Blue #4E58F5 for the checked layout and grey #989898 otherwise. The colour is set on
        // every bind because holders are reused.
        fl.setBackgroundColor(Color.parseColor(getItemPosition(item) == checkedPosition ? "#4E58F5" : "#989898"));
    }
}
