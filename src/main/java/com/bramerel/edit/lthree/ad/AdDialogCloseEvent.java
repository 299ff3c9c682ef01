package com.bramerel.edit.lthree.ad;

/**
 * Empty marker posted by loadInterstitialAd when it exits before requesting an ad.
 */
public class AdDialogCloseEvent {
}
