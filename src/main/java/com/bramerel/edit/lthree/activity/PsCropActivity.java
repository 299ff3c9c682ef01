/*
 * Shows a picture in a CropImageView sized to fit its container, lets a radio group choose free or
 * fixed-ratio cropping, and on confirm saves the cropped bitmap to the app's temp cache path
 * before opening PsSaveActivity with that path. initViews builds the top bar, wires the right
 * button to saveCropped and starts loadPicture, whose load callback sizes the view through
 * fitCropView. The save runs on a background thread and hands back to the UI thread to hide
 * loading, launch the next screen and finish. Every view lookup goes through getCachedView, which
 * shares one id-to-view map.
 */
package com.bramerel.edit.lthree.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import com.bramerel.edit.lthree.App;
import little.boss.album.R;
import com.bramerel.edit.lthree.stickers.ImageSaver;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.zero.magicshow.crop.CropImageView;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.concurrent.ThreadsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.anko.internals.AnkoInternals;

import java.util.HashMap;

public final class PsCropActivity extends PsBaseActivity {
    /**
     * One shared instance exposing start and createIntent without an activity instance.
     */
    public static final Companion companion = new Companion();
    /**
     * Created on first use by getCachedView and filled per id as views are looked up.
     */
    private HashMap viewCache;

    /**
     * Shows progress first. The matching hideLoading runs on the UI thread at the end of
     * SaveCropTask, so any new exit path from the task has to dismiss it as well.
     */
    private final void saveCropped() {
        showLoading();
        // Kotlin's thread helper with start=true, a non-daemon thread, no class loader, no name
        // and priority -1 (left at the default), so the crop begins at once.
        ThreadsKt.thread(true, false, null, null, -1, new SaveCropTask(this));
    }

    // Sizes the crop view to fit fl_picture while keeping the bitmap's aspect ratio.
    private final void fitCropView(final Bitmap bitmap) {
        ((FrameLayout) getCachedView(R.id.fl_picture)).post(new Runnable() {
            @Override
            public final void run() {
                // Runs later on the UI thread, so the container's width and height are read once
                // it has had a chance to be laid out rather than while still 0.
                CropImageView cropImageView = (CropImageView) getCachedView(R.id.crop_image);
                ViewGroup.LayoutParams layoutParams = cropImageView.getLayoutParams();
                // Width over height of the bitmap, for example 3000x4000 gives 0.75.
                float ratio = (float) bitmap.getWidth() / bitmap.getHeight();
                FrameLayout picture = (FrameLayout) getCachedView(R.id.fl_picture);
                float pictureWidth = picture.getWidth();
                int height;
                // Wider than the container, so fit the width; otherwise fit the height. With 0.75
                // in a 1080x1200 container (0.9), the else branch gives (int)(0.75*1200)=900 by
                // 1200, while 1.333 would give 1080 by (int)(1080/1.333)=810.
                if (ratio > pictureWidth / picture.getHeight()) {
                    layoutParams.width = picture.getWidth();
                    height = (int) (picture.getWidth() / ratio);
                } else {
                    layoutParams.width = (int) (ratio * picture.getHeight());
                    height = picture.getHeight();
                }
                layoutParams.height = height;
                cropImageView.setLayoutParams(layoutParams);
                ((CropImageView) getCachedView(R.id.crop_image)).setImageBitmap(bitmap);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return little.boss.album.R.layout.activity_ps_crop;
    }

    @Override
    protected void initViews() {
        // When isInvalidState returns true, nothing is set up: no buttons, no picture load and no
        // crop options.
        if (!isInvalidState()) {
            ((QMUITopBarLayout) getCachedView(R.id.top_bar)).setTitle("裁剪");
            ((QMUITopBarLayout) getCachedView(R.id.top_bar)).addLeftImageButton(little.boss.album.R.mipmap.ic_ps_cancel, little.boss.album.R.id.top_bar_left_image).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    finish();
                }
            });
            ((QMUITopBarLayout) getCachedView(R.id.top_bar)).addRightImageButton(little.boss.album.R.mipmap.ic_ps_sure, little.boss.album.R.id.top_bar_right_image).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // Unlike a plain close, confirming always goes through the background save.
                    saveCropped();
                }
            });
            // The first callback receives the loaded bitmap and the second takes no arguments and
            // shows an error tip.
            loadPicture(new CropLoadCallback(this), new CropErrorCallback(this));
            ((RadioGroup) getCachedView(R.id.rg_crop)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                // The first option crops freely, the others lock the crop frame to a ratio.
                @Override
                public final void onCheckedChanged(RadioGroup group, int checkedId) {
                    switch (checkedId) {
                        // Only rb_crop1 turns the fixed ratio off; each other option turns it on
                        // and then passes its own pair, such as 4 and 3 for rb_crop3.
                        case little.boss.album.R.id.rb_crop1:
                            ((CropImageView) getCachedView(R.id.crop_image)).setFixedAspectRatio(false);
                            break;
                        case little.boss.album.R.id.rb_crop2:
                            ((CropImageView) getCachedView(R.id.crop_image)).setFixedAspectRatio(true);
                            ((CropImageView) getCachedView(R.id.crop_image)).x(10, 10);
                            break;
                        case little.boss.album.R.id.rb_crop3:
                            ((CropImageView) getCachedView(R.id.crop_image)).setFixedAspectRatio(true);
                            ((CropImageView) getCachedView(R.id.crop_image)).x(4, 3);
                            break;
                        case little.boss.album.R.id.rb_crop4:
                            ((CropImageView) getCachedView(R.id.crop_image)).setFixedAspectRatio(true);
                            ((CropImageView) getCachedView(R.id.crop_image)).x(4, 5);
                            break;
                        case little.boss.album.R.id.rb_crop5:
                            ((CropImageView) getCachedView(R.id.crop_image)).setFixedAspectRatio(true);
                            ((CropImageView) getCachedView(R.id.crop_image)).x(3, 2);
                            break;
                        case little.boss.album.R.id.rb_crop6:
                            ((CropImageView) getCachedView(R.id.crop_image)).setFixedAspectRatio(true);
                            ((CropImageView) getCachedView(R.id.crop_image)).x(2, 1);
                            break;
                        // An unknown id leaves the crop view's current settings unchanged.
                        default:
                            break;
                    }
                }
            });
            showAdsWithBanners((FrameLayout) getCachedView(R.id.banner_container), (FrameLayout) getCachedView(R.id.banner_layout));
        }
    }

    /**
     * Arity-0 callback handed to loadPicture; invoking it shows a tip on the top bar.
     */
    private static final class CropErrorCallback extends Lambda implements Function0 {
        final PsCropActivity activity;

        @Override
        public Unit invoke() {
            onError();
            return Unit.INSTANCE;
        }

        public CropErrorCallback(PsCropActivity activity) {
            super(0);
            this.activity = activity;
        }

        public final void onError() {
            PsCropActivity psCropActivity = this.activity;
            psCropActivity.showTip((QMUITopBarLayout) psCropActivity.getCachedView(R.id.top_bar), "图片错误");
        }
    }

    /**
     * Arity-1 callback; any argument that is not a Bitmap fails in the cast below.
     */
    private static final class CropLoadCallback extends Lambda implements Function1 {
        final PsCropActivity activity;

        public CropLoadCallback(PsCropActivity activity) {
            super(1);
            this.activity = activity;
        }

        @Override
        public Unit invoke(Object bitmap) {
            onLoaded((Bitmap) bitmap);
            return Unit.INSTANCE;
        }

        public final void onLoaded(Bitmap bitmap) {
            this.activity.fitCropView(bitmap);
        }
    }

    // Saves the cropped bitmap off the UI thread and opens the save screen with its path.
    private final class SaveCropTask extends Lambda implements Function0 {
        final PsCropActivity activity;

        @Override
        public Unit invoke() {
            save();
            return Unit.INSTANCE;
        }

        public SaveCropTask(PsCropActivity activity) {
            super(0);
            this.activity = activity;
        }

        public final void save() {
            CropImageView cropImageView = (CropImageView) this.activity.getCachedView(R.id.crop_image);
            // Taken on the background thread from the crop view's current selection.
            Bitmap croppedImage = cropImageView.getCroppedImage();
            App instance = App.getInstance();
            // The returned path is captured as final so the UI-thread runnable below can hand it
            // to PsSaveActivity.
            final String saveImage = ImageSaver.saveImage(this.activity.mContext, croppedImage, instance.getCacheTempPath());
            this.activity.runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    activity.hideLoading();
                    // The save screen is started, then this activity finishes so
                    // Back does not return to the crop screen.
                    PsSaveActivity.LAUNCHER.start(activity.mContext, saveImage);
                    activity.finish();
                }
            });
        }
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * A null context starts nothing. Otherwise it launches with the same "Picture" extra that
         * createIntent uses, through Anko's internal starter.
         */
        public final void start(Context context, String picture) {
            if (context != null) {
                AnkoInternals.internalStartActivity(context, PsCropActivity.class, new Pair[]{TuplesKt.to("Picture", picture)});
            }
        }

        /**
         * Builds the intent without starting it, so the caller decides how to launch it.
         */
        public final Intent createIntent(Context context, String picture) {
            Intent intent = new Intent(context, PsCropActivity.class);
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
