/*
 * Binds SettingActivity's views by id. It fills the three annotated fields and routes clicks from
 * the notice toggle, feedback, policy and privacy views to viewClick. Every lookup is required, so
 * a layout lacking one of these ids makes the constructor throw, with the quoted description in
 * the message.
 */
package com.bramerel.edit.lthree.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import little.boss.album.R;

public class SettingActivity_ViewBinding implements Unbinder {

  @UiThread public SettingActivity_ViewBinding(SettingActivity target, View view) {
    target.topBar = Utils.findRequiredViewAsType(view, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
    View noticeView = Utils.findRequiredView(view, R.id.qib_user_notice, "field 'qib_user_notice' and method 'viewClick'");
    target.qib_user_notice = Utils.castView(noticeView, R.id.qib_user_notice, "field 'qib_user_notice'", ImageView.class);

    // DebouncingOnClickListener drops further clicks until it re-enables itself, so a fast double
    // tap on the toggle flips the flag only once.
    noticeView.setOnClickListener(new DebouncingOnClickListener() {@Override public void doClick(View view) {target.viewClick(view);}});
    target.bannerView = Utils.findRequiredViewAsType(view, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    // These three views have no field. They are looked up only to attach the click handler that
    // calls viewClick.
    View feedbackView = Utils.findRequiredView(view, R.id.feedback, "method 'viewClick'");

    feedbackView.setOnClickListener(new DebouncingOnClickListener() {@Override public void doClick(View view) {target.viewClick(view);}});
    View policyView = Utils.findRequiredView(view, R.id.policy, "method 'viewClick'");

    policyView.setOnClickListener(new DebouncingOnClickListener() {@Override public void doClick(View view) {target.viewClick(view);}});
    View privacyView = Utils.findRequiredView(view, R.id.layoutPrivacy, "method 'viewClick'");

    privacyView.setOnClickListener(new DebouncingOnClickListener() {@Override public void doClick(View view) {target.viewClick(view);}});
  }

  @Override
  public void unbind() {
  }
}
