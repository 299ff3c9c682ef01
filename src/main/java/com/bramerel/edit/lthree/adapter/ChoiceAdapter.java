/*
 * Single-choice list of strings. The checked row gets dark text and a visible check image, and
 * every other row gets grey text and a hidden check.
 */
package com.bramerel.edit.lthree.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import little.boss.album.R;

public class ChoiceAdapter extends BaseCheckPositionAdapter<String, BaseViewHolder> {
    public ChoiceAdapter(List<String> list) {
        super(R.layout.item_choice, list);
        // The first item starts checked.
        super.checkedPosition = 0;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.title, item);
        TextView tv = helper.getView(R.id.title);
        ImageView img = helper.getView(R.id.check);
        int visibility;
        // getItemPosition looks the string up in the list, so equal strings all resolve to the
        // position of the first match.
        if (checkedPosition == getItemPosition(item)) {
            tv.setTextColor(Color.parseColor("#2F3434"));
            visibility = View.VISIBLE;
        } else {
            tv.setTextColor(Color.parseColor("#BAB8B0"));
            visibility = View.GONE;
        }
        img.setVisibility(visibility);
    }
}
