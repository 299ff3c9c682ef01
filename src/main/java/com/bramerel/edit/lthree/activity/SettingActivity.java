/*
 * Settings screen with a top bar, a toggle for the flag kept in AdSdkHelper, and entries for
 * feedback and two PrivacyActivity pages. SettingActivity_ViewBinding injects the views and wires
 * viewClick, so the annotated fields are usable only after that binding has run.
 */
package com.bramerel.edit.lthree.activity;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bramerel.edit.lthree.ad.AdActivity;
import com.bramerel.edit.lthree.ad.AdSdkHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import little.boss.album.R;

public class SettingActivity extends AdActivity {

  @BindView(R.id.topBar)
   QMUITopBarLayout topBar;
  @BindView(R.id.qib_user_notice)
   ImageView qib_user_notice;
  @BindView(R.id.bannerView)
   FrameLayout bannerView;

  private void onTopBarBackClicked(View view) {
    finish();
  }

  @Override protected int getLayoutId() {
    return R.layout.fragment_setting_ui;
  }

  @Override protected void initViews() {
    topBar.setTitle("我的");
    topBar.addLeftBackImageButton()
        .setOnClickListener(view -> onTopBarBackClicked(view));

    // The icon shows the current AdSdkHelper.isAdOpen() state. viewClick flips the flag and the
    // icon together so they stay in step.
    if (AdSdkHelper.isAdOpen()) {
      qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
    } else {
      qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
    }
    // The toggle is visible only when the channel string resource equals this fixed value;
    // otherwise it is GONE.
    if ("vivo".equals(getString(R.string.channel))){
      qib_user_notice.setVisibility(View.VISIBLE);
    }else {
      qib_user_notice.setVisibility(View.GONE);
    }

    showAdsWithBanners(bannerView, findViewById(R.id.bannerView2));
  }

  /**
   * One handler for all four bound clickable views. An id not listed in the switch does nothing.
   */
  @OnClick  public void viewClick(View view) {
    switch (view.getId()){
      case R.id.qib_user_notice:
        // Each tap flips the stored flag, swaps the icon to match and shows a toast naming the new
        // state.
        if (AdSdkHelper.isAdOpen()) {
          qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
          AdSdkHelper.setAdOpen(false);
          Toast.makeText(mContext,"个性化推荐已关闭",Toast.LENGTH_SHORT).show();
        } else {
          qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
          AdSdkHelper.setAdOpen(true);
          Toast.makeText(mContext,"个性化推荐已开启",Toast.LENGTH_SHORT).show();
        }
        break;
      case R.id.feedback:
        startActivity(new Intent(mContext, FeedbackActivity.class));
        break;
      case R.id.layoutPrivacy:
        // PrivacyActivity opens with 0 for the privacy row and 1 for the policy row.
        PrivacyActivity.start(mContext,0);
        break;
      case R.id.policy:
        PrivacyActivity.start(mContext,1);
        break;
    }
  }

}
