/*
 * Initialises and starts the TTAdSdk ad library once per process and keeps the personalised-ads
 * choice, stored under "isOpen" in the "ADNotice" SharedPreferences, in step with it. initAds goes
 * through initSdk, which calls TTAdSdk.init only the first time, and then through startSdk, which
 * calls TTAdSdk.start only while no start is pending or done. The two static flags are the state
 * these calls share. buildAdConfig reads the stored choice into the first config, and setAdOpen
 * stores a new choice and sends it to the SDK through updateAdConfig.
 */
package com.bramerel.edit.lthree.ad;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bramerel.edit.lthree.App;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdSdkHelper {
    /**
     * Set to true before TTAdSdk.start runs and cleared only in fail, so after a success it stays
     * true and later calls skip the start.
     */
    private static boolean sdkStarting;
    /**
     * Guards TTAdSdk.init so that it runs once; nothing resets it.
     */
    private static boolean sdkInitialized;

    /**
     * The personal-ads data comes from the stored choice at the time of the call, so a choice
     * saved earlier reaches the first config.
     */
    private static TTAdConfig buildAdConfig() {
        return new TTAdConfig.Builder()
                .appId(AdConfig.getAppId())
                .directDownloadNetworkType()
                .data(buildPersonalAdsData(isAdOpen()))
                .useTextureView(true)
                .allowShowNotify(true)
                .debug(false)
                .supportMultiProcess(false)
                .build();
    }

    private static void initSdk(TTAdSdk.Callback initCallback) {
        if (!sdkInitialized) {
            TTAdSdk.init(App.getInstance(), buildAdConfig());
            sdkInitialized = true;
        }
        startSdk(initCallback);
    }

    private static void startSdk(TTAdSdk.Callback initCallback) {
        // If a start has already succeeded or is still pending, the else branch reports success to
        // the new caller at once.
        if (!sdkStarting) {
            sdkStarting = true;
            TTAdSdk.start(new TTAdSdk.Callback() {
                @Override
                public void success() {
                    if (initCallback != null) {
                        initCallback.success();
                    }
                }

                @Override
                public void fail(int code, String msg) {
                    // Clearing the flag on failure lets the next initAds call try TTAdSdk.start
                    // again.
                    sdkStarting = false;
                    if (initCallback != null) {
                        initCallback.fail(code, msg);
                    }
                }
            });
        } else {
            if (initCallback != null) {
                initCallback.success();
            }
        }
    }

    public static TTAdManager getAdManager() {
        return TTAdSdk.getAdManager();
    }

    /**
     * Builds a one-element JSON array, for example true gives
     * [{"name":"personal_ads_type","value":"1"}] and false gives value "0"; if building the JSON
     * throws, it returns "".
     */
    private static String buildPersonalAdsData(boolean isOpen) {
        try {
            JSONArray jsonArray = new JSONArray();
            JSONObject data = new JSONObject();
            data.put("name", "personal_ads_type");
            data.put("value", isOpen ? "1" : "0");
            jsonArray.put(data);
            return jsonArray.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Defaults to true when the key has never been written.
     */
    public static boolean isAdOpen() {
        return App.getInstance().getSharedPreferences("ADNotice", Context.MODE_PRIVATE)
                .getBoolean("isOpen", true);
    }

    public static void initAds(TTAdSdk.Callback initCallback) {
        initSdk(initCallback);
    }

    public static void setAdOpen(boolean isOpen) {
        App.getInstance().getSharedPreferences("ADNotice", Context.MODE_PRIVATE)
                .edit().putBoolean("isOpen", isOpen).apply();

        TTAdConfig adConfig = new TTAdConfig.Builder()
                .data(buildPersonalAdsData(isOpen))
                .build();
        // The config sent here has only its data set, and the preference write above is applied
        // asynchronously by apply.
        TTAdSdk.updateAdConfig(adConfig);
    }

}
