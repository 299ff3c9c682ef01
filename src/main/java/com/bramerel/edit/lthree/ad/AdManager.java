/*
 * Lazy singleton that wraps the ad SDK's TTAdNative and turns each ad request into SDK calls plus
 * EventBus events. Callers first bind the current Activity with setActivity, because the show,
 * screen-width and analytics calls all use that field. Full-screen ads follow two paths.
 * showInterstitialAd routes through showInterstitialIfAllowed, which lets one ad through per
 * process: it uses the ad that loadFullScreenAd(false) left in fullScreenAd, or else loads and
 * shows one at once, and it ends in AdCloseEvent. loadInterstitialAd loads and shows a dialog-slot
 * ad and ends in AdDialogCloseEvent. Native and banner express ads render into a caller's
 * container and are removed when a dislike word is picked.
 */
package com.bramerel.edit.lthree.ad;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bramerel.edit.lthree.App;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class AdManager {

    private static AdManager instance;
    /**
     * The last Activity passed to setActivity, held until it is replaced.
     */
    private Activity activity;
    /**
     * getInstance creates this again whenever it is null, and every public load or show method
     * checks it before use.
     */
    private TTAdNative adNative;
    /**
     * Ad preloaded by loadFullScreenAd(false). showCachedFullScreenAd consumes it and resets it to
     * null when the ad closes.
     */
    private TTFullScreenVideoAd fullScreenAd;

    private AdManager() {
        adNative = AdSdkHelper.getAdManager().createAdNative(App.getInstance());
    }

    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        // Retries creation on each call while the SDK handle is still null.
        if (instance.adNative == null) {
            instance.adNative = AdSdkHelper.getAdManager().createAdNative(App.getInstance());
        }
        return instance;
    }

    // 发送 EventBus 事件
    private void postAdCloseEvent() {
        org.greenrobot.eventbus.EventBus.getDefault().post(new AdCloseEvent());
    }

    private void postAdDialogCloseEvent() {
        // Posted separately from AdCloseEvent: adDialogClose handlers clear adDialogShowing, while
        // adClose handlers run onAdClosed.
        org.greenrobot.eventbus.EventBus.getDefault().post(new AdDialogCloseEvent());
    }

    // 设置 Activity
    public AdManager setActivity(Activity activity) {
        // Returns this for chaining. It must be called before any show or load, since the activity
        // field reaches the SDK show calls and the analytics calls.
        this.activity = activity;
        return this;
    }

    // 加载全屏视频广告
    public void loadFullScreenAd(boolean showAfterLoad) {
        // With showAfterLoad true, the ad is shown as soon as it loads and AdCloseEvent is posted
        // on error or close. With false, the ad is only stored in fullScreenAd for
        // showCachedFullScreenAd.
        if (adNative == null)
            return;
        AdSlot slot = new AdSlot.Builder()
                .setCodeId(AdConfig.getFullscreenSlotId())
                .build();

        adNative.loadFullScreenVideoAd(slot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.i("广告TAG", "全屏视频广告，" + code + " : " + message);
                // Only a waiting caller needs the close event; a failed background preload stays
                // silent.
                if (showAfterLoad) {
                    postAdCloseEvent();
                }
            }

            @Override
            public void onFullScreenVideoCached() {
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                if (!showAfterLoad) {
                    // The ad is only stored here; no listener is set until showCachedFullScreenAd
                    // attaches one at show time.
                    fullScreenAd = ad;
                } else {
                    ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                        @Override
                        public void onAdShow() {
                            Log.d("广告TAG", "Callback --> FullVideoAd show");
                        }

                        @Override
                        public void onAdVideoBarClick() {
                            Log.d("广告TAG", "Callback --> FullVideoAd bar click");
                        }

                        @Override
                        public void onAdClose() {
                            Log.d("广告TAG", "Callback --> FullVideoAd close");
                            postAdCloseEvent();
                            // After the ad closes, a new one is preloaded into fullScreenAd for
                            // the next showCachedFullScreenAd.
                            loadFullScreenAd(false);
                        }

                        @Override
                        public void onVideoComplete() {
                            Log.d("广告TAG", "Callback --> FullVideoAd complete");
                        }

                        @Override
                        public void onSkippedVideo() {
                            Log.d("广告TAG", "Callback --> FullVideoAd skipped");
                        }
                    });
                    // Uses the activity field as it stands when the load completes, which a later
                    // setActivity may have changed.
                    ad.showFullScreenVideoAd(activity);
                }
            }
        });
    }

    // 加载并展示插屏广告
    public void loadInterstitialAd() {

        // This posts AdDialogCloseEvent, not AdCloseEvent, so only adDialogClose handlers see this
        // early exit, a failed load or the ad's close.
        if (adNative == null || !AdConfig.adEnabled || AdConfig.adsDisabled) {
            postAdDialogCloseEvent();
            return;
        }

        // The slot uses getDialogSlotId, while the full-screen path uses getFullscreenSlotId,
        // though both load through loadFullScreenVideoAd.
        AdSlot slot = new AdSlot.Builder()
                .setCodeId(AdConfig.getDialogSlotId())
                .setExpressViewAcceptedSize(500, 500)
                .setSupportDeepLink(true)
                .setOrientation(1)
                .build();

        // The analytics events start_dialog_load, start_dialog_finish and start_dialog_error
        // bracket each request, carrying the slot id plus the interaction type or the error code.
        MobclickAgent.onEvent(activity, "start_dialog_load", "插屏广告" + AdConfig.getDialogSlotId());

        adNative.loadFullScreenVideoAd(slot, new TTAdNative.FullScreenVideoAdListener() {

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {

                MobclickAgent.onEvent(activity, "start_dialog_finish", AdConfig.getDialogSlotId() + "-" + ad.getInteractionType());
                ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                    }

                    @Override
                    public void onAdVideoBarClick() {
                    }

                    @Override
                    public void onAdClose() {
                        postAdDialogCloseEvent();
                    }

                    @Override
                    public void onVideoComplete() {
                    }

                    @Override
                    public void onSkippedVideo() {
                    }
                });
                // The ad is shown at once and nothing is cached; the interstitialAllowed gate is
                // not consulted on this path.
                ad.showFullScreenVideoAd(activity);

            }

            @Override
            public void onFullScreenVideoCached() {
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
            }

            @Override
            public void onError(int code, String message) {
                MobclickAgent.onEvent(activity, "start_dialog_error", AdConfig.getDialogSlotId() + "-" + code + message);
                Log.i("广告TAG", "插屏广告，" + code + " : " + message);
                // A failed load still posts the event, so listeners reset adDialogShowing.
                postAdDialogCloseEvent();
            }
        });
    }

    // 展示插屏广告，每次启动只展示一次
    public void showInterstitialIfAllowed() {
        // Every exit that shows nothing posts AdCloseEvent, so the waiting screen's onAdClosed
        // still runs.
        if (adNative == null || !AdConfig.adEnabled || AdConfig.adsDisabled) {
            postAdCloseEvent();
            return;
        }

        // interstitialAllowed is static in AdActivity and is never set back to true here. Only the
        // first call per process reaches showCachedFullScreenAd; later calls get an immediate
        // AdCloseEvent.
        if (AdActivity.interstitialAllowed) {
            AdActivity.interstitialAllowed = false;
            showCachedFullScreenAd(); // 展示插屏广告
        } else {
            postAdCloseEvent();
        }
    }

    // 展示预加载的全屏视频广告
    private void showCachedFullScreenAd() {
        // With no preloaded ad, loading and showing happen in one step, which then posts
        // AdCloseEvent on error or close.
        if (fullScreenAd == null) {
            loadFullScreenAd(true); // 直接加载并展示
        } else {
            fullScreenAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                @Override
                public void onAdShow() {
                    Log.d("广告TAG", "Callback --> FullVideoAd show");
                }

                @Override
                public void onAdVideoBarClick() {
                    Log.d("广告TAG", "Callback --> FullVideoAd bar click");
                }

                @Override
                public void onAdClose() {
                    Log.d("广告TAG", "Callback --> FullVideoAd close");
                    // The field is cleared before posting so the cached ad is not shown twice; the
                    // reload then refills it.
                    fullScreenAd = null;
                    postAdCloseEvent();
                    loadFullScreenAd(false);
                }

                @Override
                public void onVideoComplete() {
                    Log.d("广告TAG", "Callback --> FullVideoAd complete");
                }

                @Override
                public void onSkippedVideo() {
                    Log.d("广告TAG", "Callback --> FullVideoAd skipped");
                }
            });
            fullScreenAd.showFullScreenVideoAd(activity);
        }
    }

    // 加载信息流广告（Native Ad）
    public void loadNativeAd(ViewGroup container) {

        // A null container makes this call do nothing. Otherwise the container is emptied first,
        // so a failed load leaves it blank.
        if (adNative == null || !AdConfig.adEnabled || AdConfig.adsDisabled || container == null)
            return;

        container.removeAllViews();

        // The width comes from the bound activity, so setActivity must have run first.
        float expressViewWidth = ScreenUtils.getScreenWidth(activity);
        float expressViewHeight = 0;

        AdSlot slot = new AdSlot.Builder()
                .setCodeId(AdConfig.getNativeSlotId())
                .setAdCount(1)
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                .build();

        adNative.loadNativeExpressAd(slot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d("广告TAG", "loadExpressAd code==" + code + ", message = " + message);
                // On error the container stays empty, since it was cleared before the request.
                container.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // Only the first ad is used, and setAdCount(1) asks for one.
                if (ads == null || ads.size() == 0) {
                    return;
                }

                TTNativeExpressAd ad = ads.get(0);

                ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // The rendered view replaces whatever the container holds, so repeated
                        // loads do not stack views.
                        container.removeAllViews();
                        container.addView(view);
                    }
                });

                // dislike设置
                DislikeInfo info = ad.getDislikeInfo();
                // The custom dialog is attached only when there are filter words to list;
                // otherwise no dislike dialog is set on the ad.
                if (info != null && info.getFilterWords() != null && !info.getFilterWords().isEmpty()) {
                    FilterDislikeDialog dialog = new FilterDislikeDialog(activity, info);
                    dialog.setCallback(new FilterDislikeDialog.FilterWordCallback() {
                        @Override
                        public void onFilterSelected(FilterWord wd) {
                            // Picking a dislike word removes the ad view, and no reload follows.
                            container.removeAllViews();
                        }
                    });
                    dialog.setListener(new FilterDislikeDialog.DislikeListener() {
                    });
                    ad.setDislikeDialog(dialog);
                }
                // render() leads to onRenderSuccess or onRenderFail, and only success puts the
                // view into the container.
                ad.render();
            }
        });
    }

    /**
     * Unlike loadNativeAd, the container is not cleared before the request, so an existing banner
     * stays until the new one renders.
     */
    public void loadBannerAd(ViewGroup container) {

        if (adNative == null || !AdConfig.adEnabled || AdConfig.adsDisabled)
            return;

        float width = ScreenUtils.getScreenWidth(activity);

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getBannerSlotId())   //banner广告位id
                .setSupportDeepLink(true)
                .setAdCount(3)
                .setExpressViewAcceptedSize(width, (float) (width * 0.15))
                .build();

        MobclickAgent.onEvent(activity, "start_banner_load", "banner广告" + AdConfig.getBannerSlotId());

        adNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {

            @Override
            public void onError(int code, String message) {
                MobclickAgent.onEvent(activity, "start_banner_error", AdConfig.getBannerSlotId() + "-" + code + message);
                Log.d("广告TAG", "showBannerBottom code==" + code + ", message = " + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.isEmpty() || ads.get(0) == null) {
                    return;
                }
                MobclickAgent.onEvent(activity, "start_banner_request", AdConfig.getBannerSlotId() + "请求条数：" + ads.size());
                /* 展示广告 */
                TTNativeExpressAd ad = ads.get(0);
                // Three ads are requested, but only the first is configured; it gets a 3,000 ms
                // slide interval.
                ad.setSlideIntervalTime(3 * 1000);// 设置轮播间隔 ms

                ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        // A render failure is only reported to analytics; the container keeps its
                        // previous content.
                        MobclickAgent.onEvent(activity, "start_banner_fail", AdConfig.getBannerSlotId() + "-" + msg + "-" + code);
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        MobclickAgent.onEvent(activity, "start_banner_success", AdConfig.getBannerSlotId() + "-" + width + ":" + height);
                        if (container != null) {
                            container.removeAllViews();
                            container.addView(view);
                        }
                    }
                });

                //dislike设置
                DislikeInfo dislikeInfo = ad.getDislikeInfo();
                if (dislikeInfo != null && dislikeInfo.getFilterWords() != null && !dislikeInfo.getFilterWords().isEmpty()) {
                    final FilterDislikeDialog dialog = new FilterDislikeDialog(activity, dislikeInfo);
                    dialog.setCallback(new FilterDislikeDialog.FilterWordCallback() {
                        @Override
                        public void onFilterSelected(FilterWord wd) {
                            container.removeAllViews();
                        }
                    });
                    dialog.setListener(new FilterDislikeDialog.DislikeListener() {
                    });
                    ad.setDislikeDialog(dialog);
                }

                ad.render();
            }
        });
    }

}
