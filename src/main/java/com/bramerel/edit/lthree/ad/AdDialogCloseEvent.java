package com.bramerel.edit.lthree.ad;

/**
 * Empty marker posted by loadInterstitialAd when it exits before requesting an ad, when the load
 * fails, or when the shown ad closes.
 */
public class AdDialogCloseEvent {
}
