/*
 * Sets up each screen in a fixed order, keeps at most one loading dialog at a time, shows short
 * snackbar tips, and calls refreshPage on each restart.
 */
package com.bramerel.edit.lthree.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * Base of every screen: sets the layout from getLayoutId, binds the ButterKnife fields, then
 * calls initViews.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * The activity itself, for lambdas and inner classes that need a context.
     */
    protected BaseActivity mContext;
    private QMUITipDialog loadingDialog;

    protected abstract int getLayoutId();

    protected void initViews() {
    }

    protected boolean isSwipeBackEnabled() {
        return false;
    }

    /**
     * Runs when the screen comes back into view, such as after the permission settings page.
     */
    protected void refreshPage() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // The layout must be set before ButterKnife binds, or its views would not be found;
        // initViews then sees bound fields.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart runs only when a stopped screen comes back, never on the first start.
        refreshPage();
    }

    protected void showLoading() {
        showLoading("加载中");
    }

    protected void showLoading(String message) {
        // Dismisses any dialog already shown, so repeated calls leave one dialog that hideLoading
        // can close.
        hideLoading();
        loadingDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(message)
                .create();
        loadingDialog.show();
    }

    protected void hideLoading() {
        // Does nothing when no dialog is showing, so extra calls are harmless.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    protected void showTip(View view, String message) {
        Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show();
    }
}
