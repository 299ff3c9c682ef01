/*
 * Static, mutable ad settings read by AdActivity, AdFragment and AdManager: on/off flags, adMode,
 * and the slot ids that AdManager puts into each AdSlot. Slot ids can be replaced at runtime
 * through the setters, while appId has only a getter. isHuaweiChannel reads the channel string
 * resource from the App instance, so App must already exist when any of these checks run.
 */
package com.bramerel.edit.lthree.ad;

import android.text.TextUtils;

import com.bramerel.edit.lthree.App;

import little.boss.album.R;

public class AdConfig {
    public static boolean adEnabled = true;
    public static boolean adsDisabled = false;
    public static boolean splashEnabled = true;
    // 广告模式，为 0 时不加载插屏和信息流广告
    public static int adMode = 1;

    public static String appKey = "YOUR_APP_KEY";
    private static String appId = "YOUR_APP_ID";
    private static String splashSlotId = "YOUR_SPLASH_SLOT_ID";

    private static String huaweiSlotId = "YOUR_HUAWEI_SLOT_ID";
    private static String fullscreenSlotId = "YOUR_FULLSCREEN_SLOT_ID";
    private static String dialogSlotId = "YOUR_DIALOG_SLOT_ID";
    private static String bannerSlotId = "YOUR_BANNER_SLOT_ID";
    private static String nativeSlotId = "YOUR_NATIVE_SLOT_ID";
    private static String defaultSlotId = "";


    public static String getAppId() {
        return appId;
    }

    public static String getSplashSlotId() {
        return splashSlotId;
    }

    public static String getBannerSlotId() {
        return bannerSlotId;
    }

    public static String getDialogSlotId() {
        return dialogSlotId;
    }

    public static String getNativeSlotId() {
        return nativeSlotId;
    }

    /**
     * The channel check wins first. Otherwise defaultSlotId is returned when TextUtils.isEmpty
     * says it has text, falling back to huaweiSlotId.
     */
    public static String getChannelSlotId() {
        if (isHuaweiChannel()) {
            return huaweiSlotId;
        }
        if (!TextUtils.isEmpty(defaultSlotId)) {
            return defaultSlotId;
        }
        return huaweiSlotId;
    }


    public static String getFullscreenSlotId() {
        return fullscreenSlotId;
    }

    public static boolean isHuaweiChannel() {
        // Each call reads the channel string resource again through App.getInstance(); nothing is
        // cached.
        return "huawei".equals(App.getInstance().getString(R.string.channel));
    }

    public static void setSplashSlotId(String slotId) {
        splashSlotId = slotId;
    }

    public static void setBannerSlotId(String slotId) {
        bannerSlotId = slotId;
    }

    public static void setDialogSlotId(String slotId) {
        dialogSlotId = slotId;
    }

    public static void setNativeSlotId(String slotId) {
        nativeSlotId = slotId;
    }

    public static void setHuaweiSlotId(String slotId) {
        huaweiSlotId = slotId;
    }

    public static void setFullscreenSlotId(String slotId) {
        fullscreenSlotId = slotId;
    }

}
