/*
 * Video screen. startPlayer puts a title and a source string into the Intent, and initPlayer reads
 * them back to set the top bar, configure a native NiceVideoPlayer with a TxVideoPlayerController
 * and start playback at once. Back leaves full screen before leaving the screen, and the player is
 * released through NiceVideoPlayerManager when the activity is destroyed.
 */
package com.bramerel.edit.lthree.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.bramerel.edit.lthree.ad.AdActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.TxVideoPlayerController;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;

import little.boss.album.R;

public class SimplePlayer extends AdActivity {

  @BindView(R.id.topbar)
   QMUITopBarLayout topBar;
  @BindView(R.id.video_player)
   NiceVideoPlayer videoPlayer;
  @BindView(R.id.bannerView)
   ViewGroup bannerView;

  private void initPlayer() {
    // Both extras are read without checks; if they are absent, the title and source are null.
    String title = getIntent().getStringExtra("title");
    String rawId = getIntent().getStringExtra("rawId");
    topBar.setTitle(title);
    topBar.addLeftImageButton(R.mipmap.back_icon, R.id.top_bar_left_image)
        .setOnClickListener(view -> onBackClicked(view));
    videoPlayer.setPlayerType(NiceVideoPlayer.TYPE_NATIVE);
    // The second argument passes no request headers.
    videoPlayer.setUp(rawId, null);
    TxVideoPlayerController controller = new TxVideoPlayerController(this);
    controller.setTitle(title);
    videoPlayer.setController(controller);
    videoPlayer.start();
    showAdsWithBanners(bannerView,findViewById(R.id.bannerView2));
  }

  private void onBackClicked(View view) {
    finish();
  }

  /**
   * Any Context works here. The Intent carries "title" and "rawId", the same keys initPlayer
   * reads.
   */
  public static void startPlayer(Context activity, String title, String rawId) {
    Intent intent = new Intent(activity, SimplePlayer.class);
    intent.putExtra("title", title);
    intent.putExtra("rawId", rawId);
    activity.startActivity(intent);
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_simple_play;
  }

  @Override protected void initViews() {
    initPlayer();
  }

  @Override protected void onDestroy() {
    // Releases the player before the base teardown runs.
    NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    super.onDestroy();
  }

  /**
   * When the player is in full screen, back leaves full screen. Otherwise the base
   * handling runs.
   */
  @Override public void onBackPressed() {
    if (videoPlayer != null && videoPlayer.isFullScreen()) {
      videoPlayer.exitFullScreen();
    } else {
      super.onBackPressed();
    }
  }
}
