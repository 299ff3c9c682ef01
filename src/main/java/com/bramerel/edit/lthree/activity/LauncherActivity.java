/*
 * Shows the start layout while the ad SDK starts, then opens MainActivity from either callback, so
 * a failed start never holds the user on this screen.
 */
package com.bramerel.edit.lthree.activity;

import android.content.Intent;

import com.bramerel.edit.lthree.MainActivity;
import com.bramerel.edit.lthree.ad.AdSdkHelper;
import com.bramerel.edit.lthree.base.BaseActivity;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import little.boss.album.R;

/**
 * Starts the ad SDK, then opens the main screen whether the start succeeds or fails.
 */
public final class LauncherActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_start;
    }

    @Override
    protected void initViews() {
        AdSdkHelper.initAds(new TTAdSdk.Callback() {
            @Override
            public void success() {
                openMain();
            }

            @Override
            public void fail(int code, String msg) {
                openMain();
            }
        });
    }

    private void openMain() {
        startActivity(new Intent(this, MainActivity.class));
        // Ending this screen keeps back from returning to it.
        finish();
    }
}
