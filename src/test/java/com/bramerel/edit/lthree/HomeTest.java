/*
 * Drives the home tab as MainActivity shows it, under Robolectric. Each test clicks views by id
 * and then runs the main looper, so dialogs and posted work settle before any assertion. Dates are
 * chosen in the latest DatePickerDialog, and the result is checked against the TargetModel rows
 * LitePal stores. The countdown is checked by moving the looper's clock forward and comparing the
 * seconds text. The widget and editor buttons are answered through the picker they start, using a
 * generated PNG, and the test then checks PasswordStore values or the next started activity.
 */
package com.bramerel.edit.lthree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.widget.TextView;

import com.bramerel.edit.lthree.activity.PsCropActivity;
import com.bramerel.edit.lthree.entity.TargetModel;
import com.bramerel.edit.lthree.util.PasswordStore;
import com.zendarel.media.picker.model.MediaPickerParameter;
import com.zendarel.media.picker.ui.MediaPickerActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;

import little.boss.album.R;

/** The home tab as MainActivity hosts it. */
@RunWith(RobolectricTestRunner.class)

public class HomeTest {
    @Rule
    public final org.junit.rules.ExternalResource launch = TestSupport.launchRule();
    /**
     * Holds the generated pictures; JUnit deletes the folder after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private MainActivity activity;

    @Before
    public void setUp() {
        // The idle lets work posted while the activity is set up run before the first click.
        activity = TestSupport.launch(MainActivity.class, new android.content.Intent());
        ShadowLooper.idleMainLooper();
    }

    /**
     * Idling after the click runs what the click posted, such as a dialog or a database write, so
     * the caller can assert right away.
     */
    private void click(int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Must follow the click that opens the date dialog, because the cast fails if the latest
     * dialog is another kind. DatePickerDialog takes a zero-based month, as Calendar.MONTH gives
     * it.
     */
    private void pickDate(Calendar date) {
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Keeps the current time of day; Calendar.add rolls larger fields, so three days after the
     * 30th of a 31-day month falls on the 2nd of the next month.
     */
    private static Calendar inDays(int days) {
        Calendar date = Calendar.getInstance();
        date.add(Calendar.DAY_OF_MONTH, days);
        return date;
    }

    @Test
    public void futureTargetIsSavedAndCountsDown() {
        click(R.id.create);
        pickDate(inDays(3));
        TargetModel target = LitePal.findFirst(TargetModel.class);
        assertNotNull(target);
        // Advancing one second lets the countdown tick. For a date three days ahead, the test
        // expects two whole days, zero-padded to two digits.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals("02", ((TextView) activity.findViewById(R.id.tvDay)).getText().toString());
    }

    @Test
    public void todayOrPastTargetShowsTipAndSavesNothing() {
        // 0 is today and -2 is in the past; both passes run in the same activity, and neither may
        // leave a row behind.
        for (int days : new int[]{0, -2}) {
            click(R.id.create);
            pickDate(inDays(days));
            assertNull(LitePal.findFirst(TargetModel.class));
            // Searched in the activity's own view tree, not a dialog, so the tip is expected
            // inside the tab itself.
            assertNotNull(TestSupport.findByText(activity.getWindow().getDecorView(), "目标日期不能小于当天日期"));
        }
    }

    @Test
    public void resetAsksFirstThenUpdatesTheStoredTarget() {
        click(R.id.create);
        pickDate(inDays(3));
        long id = LitePal.findFirst(TargetModel.class).getId();

        click(R.id.create);
        // Once a target exists, the create button asks for confirmation instead of opening the
        // date dialog.
        assertNotNull(TestSupport.findByText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "重置时间会清除之前的记录，是否清除？"));
        // Declining keeps the single row, and the countdown keeps running.
        TestSupport.clickInLatestDialog("否");
        assertEquals(1, LitePal.findAll(TargetModel.class).size());
        assertTrue(ticks((TextView) activity.findViewById(R.id.tvSecond)));

        click(R.id.create);
        // Accepting opens the date dialog. The new date must update the same row, keeping its id,
        // not add a second one.
        TestSupport.clickInLatestDialog("是");
        Calendar later = inDays(10);
        pickDate(later);
        assertEquals(1, LitePal.findAll(TargetModel.class).size());
        TargetModel target = LitePal.findFirst(TargetModel.class);
        assertEquals(id, target.getId());
        // The end time is stored as year, 年, month, 月, day, 日, with a one-based month and no
        // padding; Calendar.MONTH 2 becomes 3.
        assertEquals(later.get(Calendar.YEAR) + "年" + (later.get(Calendar.MONTH) + 1) + "月" + later.get(Calendar.DAY_OF_MONTH) + "日", target.getEndTime());
    }

    /**
     * Reads the text, advances two seconds and reports whether it changed. Two seconds guarantee
     * at least one one-second tick falls inside the window, and a value that changed cannot come
     * back around that fast.
     */
    private static boolean ticks(TextView seconds) {
        String shown = seconds.getText().toString();
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        return !shown.equals(seconds.getText().toString());
    }

    @Test
    public void countdownStopsWithItsTabViewAndRestartsWithTheNewOne() {
        click(R.id.create);
        pickDate(inDays(3));
        TextView seconds = activity.findViewById(R.id.tvSecond);
        com.qmuiteam.qmui.widget.QMUIViewPager pager = activity.findViewById(R.id.pager);
        // Moving to page 2 without animation takes the home view off screen, and its seconds text
        // must then freeze. The view is looked up again after returning, because the tab may show
        // a new one.
        pager.setCurrentItem(2, false);
        ShadowLooper.idleMainLooper();
        assertFalse(ticks(seconds));
        pager.setCurrentItem(0, false);
        ShadowLooper.idleMainLooper();
        assertTrue(ticks((TextView) activity.findViewById(R.id.tvSecond)));
    }

    @Test
    public void widgetFirstRecordsConsentThenPicksThePhotoItShows() throws Exception {
        // The first tap plus 是 only stores the consent flag under "isTure" in the "zujian" store
        // and starts no picker.
        click(R.id.iv_npc);
        TestSupport.clickInLatestDialog("是");
        assertTrue(new PasswordStore(activity, "zujian").getBoolean("isTure", false));
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        // After consent, the same tap opens MediaPickerActivity with request code 15.
        click(R.id.iv_npc);
        TestSupport.clickInLatestDialog("是");
        android.content.Intent picker = shadowOf(activity).peekNextStartedActivityForResult().intent;
        assertEquals(MediaPickerActivity.class.getName(), picker.getComponent().getClassName());
        assertEquals(15, ((MediaPickerParameter) picker.getSerializableExtra(MediaPickerActivity.EXTRA_PARAMETER)).getRequestCode());
        String photo = TestSupport.picture(folder.getRoot(), "widget.png", 40, 40, Color.GREEN);
        // The picked path is expected under "img" in the same store.
        TestSupport.pick(activity, photo);
        assertEquals(photo, new PasswordStore(activity, "zujian").getString("img", ""));
    }

    @Test
    public void editorButtonPassesTheAdThenThePickerThenOpensTheEditor() throws Exception {
        // freshLaunch set interstitialAllowed to true, so seeing it false shows the click went
        // through the ad step.
        click(R.id.clip);
        assertFalse(com.bramerel.edit.lthree.ad.AdActivity.interstitialAllowed);
        String photo = TestSupport.picture(folder.getRoot(), "a.png", 40, 40, Color.BLUE);
        TestSupport.pick(activity, photo);
        // pick already consumed the picker's start entries, so the next started activity is the
        // editor.
        android.content.Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(PsCropActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(photo, editor.getStringExtra("Picture"));
    }
}
