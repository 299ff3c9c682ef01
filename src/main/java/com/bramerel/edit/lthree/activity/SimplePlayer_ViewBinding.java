/*
 * Fills SimplePlayer's top bar, video player and banner container fields by id. Each lookup is
 * required, so a missing id throws, and no click handlers are attached.
 */
package com.bramerel.edit.lthree.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

import little.boss.album.R;

public class SimplePlayer_ViewBinding implements Unbinder {

  @UiThread public SimplePlayer_ViewBinding(SimplePlayer player, View view) {
    player.topBar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    player.videoPlayer = Utils.findRequiredViewAsType(view, R.id.video_player, "field 'videoPlayer'", NiceVideoPlayer.class);
    player.bannerView = Utils.findRequiredViewAsType(view, R.id.bannerView, "field 'bannerView'", ViewGroup.class);
  }

  @Override
  public void unbind() {
  }
}
