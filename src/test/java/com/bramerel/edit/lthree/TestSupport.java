package com.bramerel.edit.lthree;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bramerel.edit.lthree.ad.AdActivity;
import com.bramerel.edit.lthree.ad.AdConfig;
import com.zendarel.media.picker.model.MediaModel;
import com.zendarel.media.picker.ui.MediaPickerActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the tests: ad state of a fresh launch, pictures, picker answers, views by text. */
final class TestSupport {
    private static final List<ActivityController<?>> started = new ArrayList<>();

    /** Starts a screen as the system would; destroyAll ends it, so it leaves the event bus. */
    static <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller.get();
    }

    static void destroyAll() {
        // Lets ButterKnife's click debouncing re-enable itself before the next test.
        ShadowLooper.idleMainLooper();
        for (ActivityController<?> controller : started) {
            controller.destroy();
        }
        started.clear();
    }

    /** Each test runs as a fresh launch and ends its screens, so they leave the event bus. */
    static org.junit.rules.ExternalResource launchRule() {
        return new org.junit.rules.ExternalResource() {
            @Override
            protected void before() {
                freshLaunch();
            }

            @Override
            protected void after() {
                destroyAll();
            }
        };
    }

    /** A device whose media store answers and whose all-files storage access is granted. */
    static void grantStorage() {
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        Robolectric.setupContentProvider(PickerTest.MediaStoreProvider.class, android.provider.MediaStore.AUTHORITY);
    }

    static void freshLaunch() {
        AdActivity.interstitialAllowed = true;
        AdActivity.lastAdTime = 0;
        AdActivity.pendingAdActivity = null;
        AdConfig.adsDisabled = false;
        AdConfig.adMode = 1;
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("external");
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(android.app.AppOpsManager.class)).setMode(android.app.AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), android.app.AppOpsManager.MODE_DEFAULT);
    }

    static String picture(File dir, String name, int width, int height, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    /** Answers the picker the activity opened last with the given photos. */
    static void pick(Activity activity, String... paths) {
        answerPicker(activity, paths);
        ShadowLooper.idleMainLooper();
    }

    /** The picker's answer alone, before the main looper runs what it posted. */
    static void answerPicker(Activity activity, String... paths) {
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).getNextStartedActivity();
        ArrayList<MediaModel> picked = new ArrayList<>();
        for (String path : paths) {
            picked.add(new MediaModel(path, new File(path).getName(), new File(path).length(), 0, 0));
        }
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra(MediaPickerActivity.EXTRA_RESULT, picked));
    }

    /** Taps a list item the way a finger does: through the adapter's item click listener. */
    static void tap(Activity activity, int listId, int position) {
        androidx.recyclerview.widget.RecyclerView list = activity.findViewById(listId);
        com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter = (com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter();
        adapter.getOnItemClickListener().onItemClick(adapter, list, position);
        ShadowLooper.idleMainLooper();
    }

    static View findByText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findByText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void clickInLatestDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View view = findByText(dialog.getWindow().getDecorView(), text);
        // A menu item takes its click on the item view around the text.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View
                && !(view instanceof com.qmuiteam.qmui.widget.dialog.QMUIDialogMenuItemView)) {
            view = (View) view.getParent();
        }
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Runs the main looper until the condition holds, for work done on background threads. */
    static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }

    /** Lays the activity's views out on a phone-sized screen. */
    static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        ShadowLooper.idleMainLooper();
    }
}
