package com.bramerel.edit.lthree.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import little.boss.album.R;

/**
 * Binds SettingActivity fields by view id and routes clicks on four views to viewClick.
 */
public class SettingActivity_ViewBinding implements Unbinder {

  @UiThread public SettingActivity_ViewBinding(SettingActivity target, View view) {
    target.topBar = c.c(view, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    // The notice view is both a field and a click target, so it is looked up once and reused for
    // both.
    View noticeView = c.b(view, R.id.qib_user_notice, "field 'qib_user_notice' and method 'viewClick'");
    target.qib_user_notice = c.a(noticeView, R.id.qib_user_notice, "field 'qib_user_notice'", ImageView.class);

    noticeView.setOnClickListener(new b() {@Override public void a(View view) {target.viewClick(view);}});
    target.bannerView = c.c(view, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    // feedback, policy and layoutPrivacy get listeners only, not fields. viewClick tells them
    // apart by id.
    View feedbackView = c.b(view, R.id.feedback, "method 'viewClick'");

    feedbackView.setOnClickListener(new b() {@Override public void a(View view) {target.viewClick(view);}});
    View policyView = c.b(view, R.id.policy, "method 'viewClick'");

    policyView.setOnClickListener(new b() {@Override public void a(View view) {target.viewClick(view);}});
    View privacyView = c.b(view, R.id.layoutPrivacy, "method 'viewClick'");

    privacyView.setOnClickListener(new b() {@Override public void a(View view) {target.viewClick(view);}});
  }

}
