/*
 * Shows a picture in a BlurView sized to fit its container, lets a slider set the blur level, and
 * saves the view's current bitmap to the app's temp cache path, returning that path as the
 * activity result. initViews builds the top bar and starts loadPicture, whose load callback sizes
 * the view through fitBlurView. initData posts saveBlurred, whose background task saves and then,
 * on the UI thread, hides loading, sets the result and finishes. Every view lookup goes through
 * getCachedView, which shares one id-to-view map.
 */
package com.bramerel.edit.lthree.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import com.bramerel.edit.lthree.App;
import little.boss.album.R;
import com.bramerel.edit.lthree.stickers.ImageSaver;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.zero.magicshow.widget.BlurView;

import kotlin.Unit;
import kotlin.concurrent.ThreadsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.HashMap;

public final class PsBlurActivity extends PsBaseActivity {
    /**
     * One shared instance, so callers can build the launch intent without an activity instance.
     */
    public static final Companion companion = new Companion();
    /**
     * Created on first use by getCachedView and filled per id as views are looked up.
     */
    private HashMap viewCache;

    /**
     * Shows progress first. The matching hideLoading runs on the UI thread at the end of
     * SaveBlurTask, so any new exit path from the task has to dismiss it as well.
     */
    private final void saveBlurred() {
        showLoading();
        // Kotlin's thread helper with start=true, a non-daemon thread, no class loader, no name
        // and priority -1 (left at the default), so the task begins at once.
        ThreadsKt.thread(true, false, null, null, -1, new SaveBlurTask(this));
    }

    // Sizes the blur view to fit fl_picture while keeping the bitmap's aspect ratio.
    private final void fitBlurView(final Bitmap bitmap) {
        ((FrameLayout) getCachedView(R.id.fl_picture)).post(new Runnable() {
            @Override
            public final void run() {
                // Posted so the sizes are read later on the UI thread, once the container has had
                // a chance to be laid out; read too early they could be 0.
                BlurView blurView = (BlurView) getCachedView(R.id.blur);
                ViewGroup.LayoutParams layoutParams = blurView.getLayoutParams();
                // Width over height of the bitmap, for example 4000x3000 gives 1.333.
                float ratio = (float) bitmap.getWidth() / bitmap.getHeight();
                FrameLayout picture = (FrameLayout) getCachedView(R.id.fl_picture);
                float pictureWidth = picture.getWidth();
                int height;
                // Wider than the container, so fit the width: in a 1080x1200 container (ratio
                // 0.9), 1.333 gives 1080 by (int)(1080/1.333)=810. A 1000x2000 bitmap (0.5) fits
                // the height instead: (int)(0.5*1200)=600 by 1200.
                if (ratio > pictureWidth / picture.getHeight()) {
                    layoutParams.width = picture.getWidth();
                    height = (int) (picture.getWidth() / ratio);
                } else {
                    layoutParams.width = (int) (ratio * picture.getHeight());
                    height = picture.getHeight();
                }
                layoutParams.height = height;
                blurView.setLayoutParams(layoutParams);
                blurView.setImageBitmap(bitmap);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return little.boss.album.R.layout.activity_ps_blur;
    }

    @Override
    protected void initViews() {
        // When isInvalidState returns true, nothing is set up: no buttons, no picture load and no
        // slider listener.
        if (!isInvalidState()) {
            ((QMUITopBarLayout) getCachedView(R.id.top_bar)).setTitle("虚化");
            ((QMUITopBarLayout) getCachedView(R.id.top_bar)).addLeftImageButton(little.boss.album.R.mipmap.ic_ps_cancel, little.boss.album.R.id.top_bar_left_image).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    finish();
                }
            });
            ((QMUITopBarLayout) getCachedView(R.id.top_bar)).addRightImageButton(little.boss.album.R.mipmap.ic_ps_sure, little.boss.album.R.id.top_bar_right_image).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    onConfirm();
                }
            });
            // The first callback receives the loaded bitmap and the second takes no arguments and
            // shows an error tip.
            loadPicture(new BlurLoadCallback(this), new BlurErrorCallback(this));
            ((SeekBar) getCachedView(R.id.sb_size)).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                }

                @Override
                public void onStartTrackingTouch(SeekBar bar) {
                }

                // The blur radius is applied once the user releases the slider.
                @Override
                public void onStopTrackingTouch(SeekBar bar) {
                    BlurView blurView = (BlurView) getCachedView(R.id.blur);
                    SeekBar sizeBar = (SeekBar) getCachedView(R.id.sb_size);
                    // Slider progress is scaled by 100, so 50 is passed as 0.5F.
                    blurView.r(sizeBar.getProgress() / 100.0F);
                }
            });
            showAdsWithBanners((FrameLayout) getCachedView(R.id.banner_container), (FrameLayout) getCachedView(R.id.banner_layout));
        }
    }

    @Override
    protected void initData() {
        super.initData();
        ((QMUITopBarLayout) getCachedView(R.id.top_bar)).post(new Runnable() {
            @Override
            public final void run() {
                // Runs after super.initData and after the top bar's queued UI work, not inside
                // initData itself.
                saveBlurred();
            }
        });
    }

    /**
     * Arity-0 callback handed to loadPicture; invoking it shows a tip on the top bar.
     */
    private static final class BlurErrorCallback extends Lambda implements Function0 {
        final PsBlurActivity activity;

        public BlurErrorCallback(PsBlurActivity activity) {
            super(0);
            this.activity = activity;
        }

        @Override
        public Unit invoke() {
            onError();
            return Unit.INSTANCE;
        }

        public final void onError() {
            PsBlurActivity psBlurActivity = this.activity;
            psBlurActivity.showTip((QMUITopBarLayout) psBlurActivity.getCachedView(R.id.top_bar), "图片错误");
        }
    }

    // Saves the blurred bitmap off the UI thread and returns its path as the activity result.
    private final class SaveBlurTask extends Lambda implements Function0 {
        final PsBlurActivity activity;

        @Override
        public Unit invoke() {
            save();
            return Unit.INSTANCE;
        }

        public SaveBlurTask(PsBlurActivity activity) {
            super(0);
            this.activity = activity;
        }

        public final void save() {
            BlurView blurView = (BlurView) this.activity.getCachedView(R.id.blur);
            // Read on the background thread from the blur view's current bitmap.
            Bitmap imageBitmap = blurView.getImageBitmap();
            App instance = App.getInstance();
            // The returned path is captured as final so the UI-thread runnable below can pass it
            // on.
            final String saveImage = ImageSaver.saveImage(this.activity.mContext, imageBitmap, instance.getCacheTempPath());
            this.activity.runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    activity.hideLoading();
                    // The result is set before finish so the caller
                    // receives the saved path.
                    activity.setResult(RESULT_OK, activity.resultIntent(saveImage));
                    activity.finish();
                }
            });
        }
    }

    /**
     * Arity-1 callback; any argument that is not a Bitmap fails in the cast below.
     */
    private static final class BlurLoadCallback extends Lambda implements Function1 {
        final PsBlurActivity activity;

        public BlurLoadCallback(PsBlurActivity activity) {
            super(1);
            this.activity = activity;
        }

        @Override
        public Unit invoke(Object bitmap) {
            onLoaded((Bitmap) bitmap);
            return Unit.INSTANCE;
        }

        public final void onLoaded(Bitmap bitmap) {
            this.activity.fitBlurView(bitmap);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The picture string is stored under the extra key "Picture".
         */
        public final Intent createIntent(Context context, String picture) {
            Intent intent = new Intent(context, PsBlurActivity.class);
            intent.putExtra("Picture", picture);
            return intent;
        }
    }

    public View getCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // A cached null is treated the same as a miss, so an id that findViewById cannot resolve
        // is looked up again on every call.
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(id);
        this.viewCache.put(Integer.valueOf(id), findViewById);
        return findViewById;
    }
}
