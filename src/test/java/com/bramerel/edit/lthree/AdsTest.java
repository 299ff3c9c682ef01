/*
 * Launches the main and image screens under Robolectric and checks how ad state changes what they
 * do. An interstitial delays the media picker once per launch, banners fill their containers at
 * most once per interval, and disabled ads leave containers empty without blocking navigation. A
 * banner's dislike dialog removes the banner. Tests write the static fields of AdConfig and
 * AdActivity directly, since the screens read that shared state. They also drain the main looper
 * between steps, because ad callbacks and screen starts are posted to it.
 */
package com.bramerel.edit.lthree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import com.bramerel.edit.lthree.activity.ImageActivity;
import com.bramerel.edit.lthree.ad.AdActivity;
import com.bramerel.edit.lthree.ad.AdConfig;
import com.zendarel.media.picker.ui.MediaPickerActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import little.boss.album.R;

/** The app's ad code through the ad SDK stand-in, as the screens join it. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    @Rule
    public final org.junit.rules.ExternalResource launch = TestSupport.launchRule();

    /**
     * Launches MainActivity through the shared helper and drains the main looper, so work posted
     * during startup has run before the test inspects the screen.
     */
    private static MainActivity main() {
        MainActivity main = TestSupport.launch(MainActivity.class, new Intent());
        ShadowLooper.idleMainLooper();
        return main;
    }

    /**
     * Consumes the next activity started for a result and tells whether it is the media picker.
     * Because the call consumes, a later call sees only starts made after it.
     */
    private static boolean pickerOpened(MainActivity main) {
        org.robolectric.shadows.ShadowActivity.IntentForResult next = shadowOf(main).getNextStartedActivityForResult();
        return next != null && MediaPickerActivity.class.getName().equals(next.intent.getComponent().getClassName());
    }

    @Test
    public void interstitialShowsOncePerLaunchAndEachWaitingScreenGoesOn() {
        AdConfig.adMode = 2;
        MainActivity main = main();
        // With adMode 2 the filter click does not open the picker at once; one more looper pass
        // does.
        main.findViewById(R.id.filter).performClick();
        assertFalse(pickerOpened(main));
        ShadowLooper.idleMainLooper();
        assertTrue(pickerOpened(main));
        // Once the picker has opened, interstitialAllowed has dropped to false, and the later clip
        // click opens the picker within a single looper pass.
        assertFalse(AdActivity.interstitialAllowed);
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.clip).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(pickerOpened(main));
    }

    @Test
    public void closeReachesOnlyTheScreenThatWaitsForIt() {
        MainActivity main = main();
        main.findViewById(R.id.img1).performClick();
        // Runs exactly one queued task after the img1 click instead of draining the queue. The
        // single plain start checked below, the picker's, shows that img1's click started no
        // screen of its own.
        shadowOf(android.os.Looper.getMainLooper()).runOneTask();
        main.findViewById(R.id.filter).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(pickerOpened(main));
        assertEquals(MediaPickerActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** Counts the close events of the screens' own interstitial. */
    public static class DialogCloses {
        /**
         * Bumped by each AdDialogCloseEvent posted while this object is registered.
         */
        int count;

        @org.greenrobot.eventbus.Subscribe
        public void onClose(com.bramerel.edit.lthree.ad.AdDialogCloseEvent event) {
            count++;
        }
    }

    @Test
    public void theScreensInterstitialReportsItsClose() {
        DialogCloses closes = new DialogCloses();
        // Registered on the default EventBus before launch, so a close posted during startup is
        // counted. It is unregistered in finally so the subscriber cannot leak into other tests.
        org.greenrobot.eventbus.EventBus.getDefault().register(closes);
        try {
            main();
            ShadowLooper.idleMainLooper();
            // Exactly one close is expected from launching and draining the looper, with no clicks
            // at all.
            assertEquals(1, closes.count);
        } finally {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(closes);
        }
    }

    @Test
    public void bannersLoadAtMostOncePerInterval() {
        MainActivity main = main();
        // After the first launch, the banner container and the feed container each hold one ad
        // view.
        assertEquals(1, ((ViewGroup) main.findViewById(R.id.bannerView)).getChildCount());
        assertEquals(1, ((ViewGroup) main.findViewById(R.id.fl_feed)).getChildCount());
        ImageActivity soon = TestSupport.launch(ImageActivity.class, new Intent());
        ShadowLooper.idleMainLooper();
        assertEquals(0, ((ViewGroup) soon.findViewById(R.id.bannerView)).getChildCount());
        // Moving lastAdTime back by one full interval makes the last load look an interval old
        // without waiting, so the next ImageActivity may load again. The screen launched just
        // before found the last load too recent and stayed empty.
        AdActivity.lastAdTime -= AdActivity.adIntervalMillis;
        ImageActivity later = TestSupport.launch(ImageActivity.class, new Intent());
        ShadowLooper.idleMainLooper();
        assertEquals(1, ((ViewGroup) later.findViewById(R.id.bannerView)).getChildCount());
        // Both banner containers of the later ImageActivity are filled by that one load.
        assertEquals(1, ((ViewGroup) later.findViewById(R.id.bannerView2)).getChildCount());
    }

    @Test
    public void disabledAdsShowNothingAndScreensGoOn() {
        // With ads off, nothing is added to either container and the picker still opens in a
        // single looper pass.
        AdConfig.adsDisabled = true;
        MainActivity main = main();
        assertEquals(0, ((ViewGroup) main.findViewById(R.id.bannerView)).getChildCount());
        assertEquals(0, ((ViewGroup) main.findViewById(R.id.fl_feed)).getChildCount());
        main.findViewById(R.id.filter).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(pickerOpened(main));
        // interstitialAllowed stays true because no interstitial was shown.
        assertTrue(AdActivity.interstitialAllowed);
    }

    @Test
    public void dislikingABannerRemovesIt() {
        MainActivity main = main();
        ViewGroup banner = main.findViewById(R.id.bannerView);
        // The banner's close control is found by its "×" text, and clicking it opens a dialog that
        // lists reasons.
        TestSupport.findByText(banner, "×").performClick();
        ShadowLooper.idleMainLooper();
        android.widget.ListView words = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.lv_dislike_custom);
        // A ListView inside a Robolectric dialog has no item views until laid out, so
        // populateItems builds them before the first reason is clicked.
        shadowOf(words).populateItems();
        shadowOf(words).performItemClick(0);
        ShadowLooper.idleMainLooper();
        assertEquals(0, banner.getChildCount());
    }
}
