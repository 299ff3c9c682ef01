/*
 * Binds list1, tabList, topBar and fl_feed from the layout into VideoFrament's fields. Each
 * required lookup throws if the id is missing or its view has another type. No click listeners are
 * attached here, and unbind does nothing.
 */
package com.bramerel.edit.lthree.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import little.boss.album.R;

public class VideoFrament_ViewBinding implements Unbinder {
    @UiThread
    public VideoFrament_ViewBinding(VideoFrament target, View source) {
        target.list1 = Utils.findRequiredViewAsType(source, R.id.list1, "field 'list1'", RecyclerView.class);
        target.tabList = Utils.findRequiredViewAsType(source, R.id.tabList, "field 'tabList'", RecyclerView.class);
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        target.flFeed = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
    }
    public void unbind() {
    }
}
