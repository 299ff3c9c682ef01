/*
 * Shows each Integer item as an image resource id in iv_item.
 */
package com.bramerel.edit.lthree.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import little.boss.album.R;

public class LoginMineAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        helper.setImageResource(R.id.iv_item, item);
    }

    protected LoginMineAdapter() {
        super(0);
    }
}
