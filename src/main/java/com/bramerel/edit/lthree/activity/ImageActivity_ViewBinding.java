package com.bramerel.edit.lthree.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import little.boss.album.R;

public class ImageActivity_ViewBinding implements Unbinder {
  @UiThread
  public ImageActivity_ViewBinding(ImageActivity target, View source) {
    // Field names differ from view ids (list1 binds R.id.list). Renaming either side means
    // updating these lookups together.
    target.list1 = c.c(source, R.id.list, "field 'list1'", RecyclerView.class);
    target.topBar = c.c(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.bannerView = c.c(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
  }
}
