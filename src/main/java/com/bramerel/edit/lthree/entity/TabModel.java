/*
 * Holds one tab's icon resource id and caption, and getData builds the six tabs in a fixed order,
 * each pairing a mipmap icon with a Chinese label.
 */
package com.bramerel.edit.lthree.entity;

import java.util.ArrayList;
import java.util.List;

import little.boss.album.R;

public class TabModel {
    public int img;
    public String title;

    public TabModel(int img, String title) {
        super();
        this.img = img;
        this.title =title;
    }

    /**
     * Builds a new list on every call, so a caller can reorder or trim its copy without affecting
     * later calls.
     */
    public static List<TabModel> getData() {
        List<TabModel> res = new ArrayList<TabModel>();
        res.add(new TabModel(R.mipmap.ic_lj,"多彩滤镜"));
        res.add(new TabModel(R.mipmap.ic_tz,"高清贴纸"));
        res.add(new TabModel(R.mipmap.ic_wz,"文字添加"));
        res.add(new TabModel(R.mipmap.ic_msk,"马赛克"));
        res.add(new TabModel(R.mipmap.ic_cj,"裁剪"));
        res.add(new TabModel(R.mipmap.ic_ty,"绘涂鸦"));
        return res;
    }

}
