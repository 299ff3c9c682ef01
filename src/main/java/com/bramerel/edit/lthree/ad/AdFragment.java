/*
 * Fragment counterpart of AdActivity that shares its static pendingAdActivity and the same
 * EventBus events. showInterstitialAd stores this fragment's class name there and asks AdManager,
 * bound to the host activity, for the interstitial; adClose runs onAdClosed only when that name
 * still matches. showBannerAd loads a native ad into the given container. EventBus registration
 * follows the fragment's onCreate and onDestroy.
 */
package com.bramerel.edit.lthree.ad;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.bramerel.edit.lthree.base.BaseFragment;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public abstract class AdFragment extends BaseFragment {
    private boolean adDialogShowing = false;

    protected void onAdClosed() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adClose(AdCloseEvent event) {
        if (getClass().getName().equals(AdActivity.pendingAdActivity)) {
            AdActivity.pendingAdActivity = null;
            onAdClosed();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adDialogClose(AdDialogCloseEvent event) {
        if (adDialogShowing) {
            adDialogShowing = false;
        }
    }

    protected void showInterstitialAd() {
        if (AdConfig.adsDisabled) {
            onAdClosed();
            return;
        }
        AdActivity.pendingAdActivity = getClass().getName();
        if (AdConfig.adMode != 2 && AdConfig.isHuaweiChannel()) {
            onAdClosed();
        } else {
            AdManager adManager = AdManager.getInstance();
            // requireActivity throws if the fragment is not attached, so this must run while the
            // fragment has a host.
            adManager.setActivity(requireActivity());
            adManager.showInterstitialIfAllowed();
        }
    }

    /**
     * Fills the container through loadNativeAd, after the same adMode and channel checks as
     * AdActivity.requestInterstitialAd. adsDisabled is checked here as well as inside AdManager.
     */
    protected void showBannerAd(ViewGroup bannerView) {
        if (AdConfig.adMode == 0) {
            return;
        }
        if (AdConfig.isHuaweiChannel() && AdConfig.adMode == 4) {
            return;
        }
        if (AdConfig.adsDisabled) {
            return;
        }
        AdManager adManager = AdManager.getInstance();
        adManager.setActivity(requireActivity());
        adManager.loadNativeAd(bannerView);
    }
}
