/*
 * Binds tabList and pager into TabFrament's fields and throws if either id is missing or its view
 * has another type; unbind does nothing.
 */
package com.bramerel.edit.lthree.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIViewPager;

import little.boss.album.R;

public class TabFrament_ViewBinding implements Unbinder {
    @UiThread
    public TabFrament_ViewBinding(TabFrament target, View source) {
        target.btnList = Utils.findRequiredViewAsType(source, R.id.tabList, "field 'btnList'", RecyclerView.class);
        target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", QMUIViewPager.class);
    }
    public void unbind() {
    }
}
