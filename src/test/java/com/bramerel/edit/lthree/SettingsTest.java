/*
 * Checks the settings tab in MainActivity, SettingActivity, FeedbackActivity and PrivacyActivity.
 * The recommendation switch is checked through AdSdkHelper.isAdOpen and the latest toast. Links
 * are checked through the next started activity's class and its "type" extra, where -1 means the
 * extra is absent. Idling between clicks lets ButterKnife's debouncing re-enable, so repeated
 * clicks are not swallowed.
 */
package com.bramerel.edit.lthree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bramerel.edit.lthree.activity.FeedbackActivity;
import com.bramerel.edit.lthree.activity.PrivacyActivity;
import com.bramerel.edit.lthree.activity.SettingActivity;
import com.bramerel.edit.lthree.ad.AdSdkHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import little.boss.album.R;

/** The settings tab, the settings screen, feedback and the privacy pages. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Rule
    public final org.junit.rules.ExternalResource launch = TestSupport.launchRule();

    @Test
    public void tabSwitchFlipsTheStoredFlagAndLinksOpenTheirPages() {
        MainActivity main = TestSupport.launch(MainActivity.class, new Intent());
        ((com.qmuiteam.qmui.widget.QMUIViewPager) main.findViewById(R.id.pager)).setCurrentItem(3, false);
        ShadowLooper.idleMainLooper();
        assertEquals("ICP备00000000号", ((TextView) main.findViewById(R.id.tv_provider)).getText().toString());
        View toggle = main.findViewById(R.id.qib_user_notice);
        // Starts open; each click flips the flag and shows a matching toast.
        assertTrue(AdSdkHelper.isAdOpen());
        toggle.performClick();
        assertFalse(AdSdkHelper.isAdOpen());
        assertEquals("个性化推荐已关闭", ShadowToast.getTextOfLatestToast());
        // Without this idle the second click would fall inside the debounce and be dropped.
        ShadowLooper.idleMainLooper();
        toggle.performClick();
        assertTrue(AdSdkHelper.isAdOpen());
        assertEquals("个性化推荐已开启", ShadowToast.getTextOfLatestToast());

        int[] links = {R.id.feedback, R.id.layoutPrivacy, R.id.policy};
        String[] opened = new String[3];
        // Each click is followed by taking its started intent, so the three entries do not mix.
        for (int i = 0; i < 3; i++) {
            ShadowLooper.idleMainLooper();
            main.findViewById(links[i]).performClick();
            Intent intent = shadowOf(main).getNextStartedActivity();
            opened[i] = intent.getComponent().getShortClassName() + intent.getIntExtra("type", -1);
        }
        // The short class name still carries the full package here. Feedback gets no type, the
        // privacy row gets 0, and the policy link gets 1.
        assertEquals("com.bramerel.edit.lthree.activity.FeedbackActivity-1", opened[0]);
        assertEquals("com.bramerel.edit.lthree.activity.PrivacyActivity0", opened[1]);
        assertEquals("com.bramerel.edit.lthree.activity.PrivacyActivity1", opened[2]);
    }

    @Test
    public void settingScreenShowsTheSwitchOnVivoAndFlipsIt() {
        SettingActivity activity = TestSupport.launch(SettingActivity.class, new Intent());
        View toggle = activity.findViewById(R.id.qib_user_notice);
        // On this screen the switch is shown, and one click turns recommendations off.
        assertEquals(View.VISIBLE, toggle.getVisibility());
        toggle.performClick();
        assertFalse(AdSdkHelper.isAdOpen());
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.policy).performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(PrivacyActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(1, page.getIntExtra("type", -1));
    }

    @Test
    public void feedbackRefusesBlankAndAcceptsAnyText() {
        FeedbackActivity activity = TestSupport.launch(FeedbackActivity.class, new Intent());
        ((EditText) activity.findViewById(R.id.etContent1)).setText("   ");
        activity.findViewById(R.id.btnSubmit).performClick();
        assertEquals("未输入内容", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        ShadowLooper.idleMainLooper();
        ((EditText) activity.findViewById(R.id.etContent2)).setText("好用");
        activity.findViewById(R.id.btnSubmit).performClick();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void privacyPagesShowTheirTitleAndText() {
        String[] titles = {"隐私政策", "用户协议"};
        // Type 0 and type 1 pick the page, and both the title bar and the body text start with
        // that page's title.
        for (int type = 0; type < 2; type++) {
            PrivacyActivity page = TestSupport.launch(PrivacyActivity.class, new Intent().putExtra("type", type));
            assertEquals(titles[type], ((QMUITopBarLayout) page.findViewById(R.id.topbar)).getTitleView().getText().toString());
            assertTrue(((TextView) page.findViewById(R.id.tv_content)).getText().toString().startsWith(titles[type]));
        }
    }
}
