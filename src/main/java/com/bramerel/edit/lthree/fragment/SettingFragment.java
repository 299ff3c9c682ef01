/*
 * Runs the settings screen: it titles the top bar, shows the personalised-recommendation switch
 * icon from the flag held by AdSdkHelper, shows the licence text only when it is not empty, and
 * adds a banner ad. Clicks open the feedback page, open PrivacyActivity with 1 or 0, or flip the
 * recommendation flag and its icon together.
 */
package com.bramerel.edit.lthree.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bramerel.edit.lthree.activity.FeedbackActivity;
import com.bramerel.edit.lthree.activity.PrivacyActivity;
import com.bramerel.edit.lthree.ad.AdFragment;
import com.bramerel.edit.lthree.ad.AdSdkHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import little.boss.album.R;

/**
 * 设置
 */
public class SettingFragment extends AdFragment {
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.qib_user_notice)
    ImageView qib_user_notice;
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;
    @BindView(R.id.tv_provider)
    TextView tvProvider;
    /**
     * Shown in tvProvider; an empty string hides that view instead.
     */
    private String icpNumber = "ICP备00000000号";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_ui;
    }

    @Override
    protected void initViews() {
// 初始化 topBar
        topBar.setTitle("个人中心");
        // The icon is chosen from the stored flag each time the view is built, so it matches the
        // flag whenever the screen opens.
        if(AdSdkHelper.isAdOpen()){
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
        }else {
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
        }

        // TextUtils.isEmpty treats null and empty alike, so either one hides the view.
        if (TextUtils.isEmpty(icpNumber)) {
            tvProvider.setVisibility(View.GONE);
        } else {
            tvProvider.setVisibility(View.VISIBLE);
            tvProvider.setText(icpNumber);
        }

        showBannerAd(flFeed);
    }

    @OnClick({R.id.feedback, R.id.policy,R.id.qib_user_notice, R.id.layoutPrivacy})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.feedback:
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;
            case R.id.policy:
                // policy passes 1 and layoutPrivacy passes 0; PrivacyActivity decides what each
                // number shows.
                PrivacyActivity.start(getContext(), 1);
                break;
            case R.id.layoutPrivacy:
                PrivacyActivity.start(getContext(), 0);
                break;
            case R.id.qib_user_notice:
                // Icon, flag and toast change together, so after each tap the icon matches the new
                // flag value.
                if(AdSdkHelper.isAdOpen()){
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
                    AdSdkHelper.setAdOpen(false);
                    Toast.makeText(getActivity(),"个性化推荐已关闭",Toast.LENGTH_SHORT).show();
                }else {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
                    AdSdkHelper.setAdOpen(true);
                    Toast.makeText(getActivity(),"个性化推荐已开启",Toast.LENGTH_SHORT).show();
                }
                break;

        }
    }

}
