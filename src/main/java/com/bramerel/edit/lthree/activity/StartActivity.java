package com.bramerel.edit.lthree.activity;

import com.bramerel.edit.lthree.base.BaseActivity;
import com.bramerel.edit.lthree.view.PrivacyDialog;

import f.m;

import little.boss.album.R;

import org.jetbrains.anko.b.a;

public final class StartActivity extends BaseActivity {
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_start;
    }

    @Override
    protected void initContent() {
        // Declining only closes this screen. Accepting runs the same two steps as the false branch
        // below, so keep the two paths matching.
        boolean show = PrivacyDialog.showPrivacy(this, new PrivacyDialog.OnClickBottomListener() {
            @Override
            public void onNegtiveClick() {
                finish();
            }

            @Override
            public void onPositiveClick() {
                a.c(StartActivity.this, LauncherActivity.class, new m[0]);
                finish();
            }
        });
        if (!show) {
            a.c(this, LauncherActivity.class, new m[0]);
            finish();
        }
    }
}
