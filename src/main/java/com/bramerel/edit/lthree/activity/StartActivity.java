/*
 * Entry screen that asks PrivacyDialog.showPrivacy whether to show the privacy prompt. It then
 * opens LauncherActivity and closes itself, or only closes when the prompt is declined.
 */
package com.bramerel.edit.lthree.activity;

import com.bramerel.edit.lthree.base.BaseActivity;
import com.bramerel.edit.lthree.view.PrivacyDialog;

import kotlin.Pair;

import little.boss.album.R;

import org.jetbrains.anko.internals.AnkoInternals;

public final class StartActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_start;
    }

    @Override
    protected void initViews() {
        boolean show = PrivacyDialog.showPrivacy(this, new PrivacyDialog.OnClickBottomListener() {
            @Override
            public void onNegtiveClick() {
                finish();
            }

            @Override
            public void onPositiveClick() {
                AnkoInternals.internalStartActivity(StartActivity.this, LauncherActivity.class, new Pair[0]);
                finish();
            }
        });
        // When showPrivacy returns false, the activity moves on to LauncherActivity at once
        // instead of waiting for a button.
        if (!show) {
            AnkoInternals.internalStartActivity(this, LauncherActivity.class, new Pair[0]);
            finish();
        }
    }
}
