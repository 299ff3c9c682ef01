/*
 * Base activity that gates ad display on static, process-wide state and routes ad results back
 * through EventBus. showInterstitialAd records the calling class in pendingAdActivity and asks
 * AdManager for the interstitial; when an AdCloseEvent arrives, only the activity whose class name
 * matches runs onAdClosed. showAdsWithBanner and showAdsWithBanners request a dialog ad and
 * banners at most once per adIntervalMillis across all instances. Each instance registers with
 * EventBus in onCreate and unregisters in onDestroy, so events reach it only between those calls.
 */
package com.bramerel.edit.lthree.ad;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.bramerel.edit.lthree.base.BaseActivity;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public abstract class AdActivity extends BaseActivity {
    /**
     * Class name of the screen waiting on an interstitial. It is shared with AdFragment and
     * cleared by whichever adClose handler matches it.
     */
    public static String pendingAdActivity = null;
    public static boolean interstitialAllowed = true;
    /**
     * 60 * 60 * 1000 = 3,600,000 ms, so dialog and banner requests happen at most once an hour per
     * process. lastAdTime starts at 0, so the first call passes the check.
     */
    public static long adIntervalMillis = 60 * 60 * 1000;
    public static long lastInterstitialTime = 0;
    public static long lastAdTime = 0;
    protected boolean adDialogShowing = false;

    protected void showInterstitialAd() {
        if (AdConfig.adsDisabled) {
            onAdClosed();
            return;
        }
        pendingAdActivity = getClass().getName();
        // When adMode is not 2 and isHuaweiChannel is true, no ad is shown and onAdClosed runs at
        // once so the caller still continues.
        if (AdConfig.adMode != 2 && AdConfig.isHuaweiChannel()) {
            onAdClosed();
        } else {
            AdManager adManager = AdManager.getInstance();
            adManager.setActivity(this);
            adManager.showInterstitialIfAllowed();
        }
    }

    private void requestInterstitialAd() {
        if (AdConfig.adMode == 0) {
            return;
        }
        if (AdConfig.isHuaweiChannel() && AdConfig.adMode == 4) {
            return;
        }
        adDialogShowing = true;
        AdManager adManager = AdManager.getInstance();
        adManager.setActivity(this);
        adManager.loadInterstitialAd();
    }

    private void loadBannerAd(ViewGroup bannerView) {
        if (AdConfig.isHuaweiChannel() && AdConfig.adMode == 5) {
            return;
        }
        AdManager adManager = AdManager.getInstance();
        adManager.setActivity(this);
        adManager.loadBannerAd(bannerView);
    }

    protected void onAdClosed() {
    }

    protected void showAdsWithBanners(ViewGroup bannerView, ViewGroup nativeBannerView) {
        if (!AdConfig.adsDisabled) {
            if (System.currentTimeMillis() - lastAdTime >= adIntervalMillis) {
                lastAdTime = System.currentTimeMillis();
                requestInterstitialAd();
                if (AdConfig.adMode != 0) {
                    loadBannerAd(nativeBannerView);
                }
                loadBannerAd(bannerView);
            }
        }
    }

    protected void showAdsWithBanner(ViewGroup bannerView) {
        if (!AdConfig.adsDisabled) {
            if (System.currentTimeMillis() - lastAdTime >= adIntervalMillis) {
                lastAdTime = System.currentTimeMillis();
                requestInterstitialAd();
                loadBannerAd(bannerView);
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adClose(AdCloseEvent event) {
        if (getClass().getName().equals(pendingAdActivity)) {
            pendingAdActivity = null;
            onAdClosed();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adDialogClose(AdDialogCloseEvent event) {
        if (adDialogShowing) {
            adDialogShowing = false;
        }
    }
}
