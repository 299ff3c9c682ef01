package com.bramerel.edit.lthree.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.bramerel.edit.lthree.ad.AdActivity;
import com.bramerel.edit.lthree.util.BitmapDecoder;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Base of the picture editors. The picture path comes in the "Picture" extra; a screen without one
 * ends before its views are set up.
 */
public abstract class PsBaseActivity extends AdActivity {

    protected String getPicture() {
        return getIntent().getStringExtra("Picture");
    }

    protected boolean isInvalidState() {
        if (TextUtils.isEmpty(getPicture())) {
            finish();
            return true;
        }
        return false;
    }

    /**
     * Decodes the picture to fit the screen off the main thread, then hands it to onLoaded on the
     * main thread. An unreadable picture runs onError, which shows the tip, and ends the screen.
     */
    protected void loadPicture(Function1<Bitmap, Unit> onLoaded, Function0<Unit> onError) {
        int width = QMUIDisplayHelper.getScreenWidth(this);
        int height = QMUIDisplayHelper.getScreenHeight(this);
        new Thread(() -> {
            Bitmap bitmap = BitmapDecoder.decode(getPicture(), width, height);
            runOnUiThread(() -> {
                if (bitmap != null) {
                    onLoaded.invoke(bitmap);
                } else {
                    onError.invoke();
                    finish();
                }
            });
        }).start();
    }

    protected Intent resultIntent(String picture) {
        return new Intent().putExtra("Picture", picture);
    }

    /**
     * The editor's sure button: runs the editor's initData step, which saves the edit.
     */
    protected void onConfirm() {
        initData();
    }

    protected void initData() {
    }

    protected void onFilterChanged() {
    }

    /**
     * A locked filter applies after the interstitial closes.
     */
    protected void requestUnlock() {
        showInterstitialAd();
    }

    @Override
    protected void onAdClosed() {
        super.onAdClosed();
        onFilterChanged();
    }
}
