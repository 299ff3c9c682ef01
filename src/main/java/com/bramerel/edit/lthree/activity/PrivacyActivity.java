/*
 * Shows one of two fixed text pages, chosen by the int "type" extra that start puts on the intent;
 * the top bar's back button ends the screen.
 */
package com.bramerel.edit.lthree.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.bramerel.edit.lthree.base.BaseActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import little.boss.album.R;

/**
 * The privacy policy (type 0) or the user agreement (type 1) as a titled page.
 */
public class PrivacyActivity extends BaseActivity {

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacy;
    }

    @Override
    protected void initViews() {
        QMUITopBarLayout topBar = findViewById(R.id.topbar);
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        TextView content = findViewById(R.id.tv_content);
        // A missing extra reads as 0 and shows the privacy page; any value other than 0, not only
        // 1, shows the agreement.
        if (getIntent().getIntExtra("type", 0) == 0) {
            topBar.setTitle(getString(R.string.privacy_title));
            content.setText(R.string.privacy_content);
        } else {
            topBar.setTitle(getString(R.string.policy_title));
            content.setText(R.string.policy_content);
        }
    }
}
