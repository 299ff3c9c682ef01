package com.bramerel.edit.lthree.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.bramerel.edit.lthree.App;
import com.bramerel.edit.lthree.stickers.ImageSaver;
import com.bramerel.edit.lthree.view.EditCanvasView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.function.Supplier;

import kotlin.Unit;

import little.boss.album.R;

/**
 * Base of the sticker, text, mosaic, graffiti, adjust, frame, jigsaw and matting editors: the same
 * top bar with cancel and sure, the picture fitted into fl_picture, banners, and sure saving off
 * the main thread into the temp folder before the save screen opens with the result.
 */
public abstract class PsEditActivity extends PsBaseActivity {
    protected QMUITopBarLayout topBar;
    protected EditCanvasView editView;
    /** The picture as loaded, before any edit. */
    protected Bitmap original;

    protected abstract String getEditTitle();

    /** Sets up the tools below the picture. */
    protected abstract void initTools();

    /** Called by sure: saves the edited picture. */
    protected void onSure() {
        save(editView::getResult);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ps_edit;
    }

    @Override
    protected void initViews() {
        if (isInvalidState()) {
            return;
        }
        topBar = findViewById(R.id.top_bar);
        editView = findViewById(R.id.edit_view);
        topBar.setTitle(getEditTitle());
        topBar.addLeftImageButton(R.mipmap.ic_ps_cancel, R.id.top_bar_left_image).setOnClickListener(v -> finish());
        topBar.addRightImageButton(R.mipmap.ic_ps_sure, R.id.top_bar_right_image).setOnClickListener(v -> onSure());
        loadEditPicture();
        initTools();
        showAdsWithBanners(findViewById(R.id.banner_container), findViewById(R.id.banner_layout));
    }

    protected void loadEditPicture() {
        loadPicture(bitmap -> {
            showPicture(bitmap);
            return Unit.INSTANCE;
        }, () -> {
            showTip(topBar, "图片错误");
            return Unit.INSTANCE;
        });
    }

    /** Shows the picture in the edit view, sized to fit fl_picture. */
    protected void showPicture(Bitmap bitmap) {
        original = bitmap;
        fitInto(editView, bitmap);
        editView.setPicture(bitmap);
    }

    protected void fitInto(View view, Bitmap bitmap) {
        View frame = findViewById(R.id.fl_picture);
        frame.post(() -> {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            float ratio = (float) bitmap.getWidth() / bitmap.getHeight();
            if (ratio > (float) frame.getWidth() / frame.getHeight()) {
                params.width = frame.getWidth();
                params.height = (int) (frame.getWidth() / ratio);
            } else {
                params.width = (int) (frame.getHeight() * ratio);
                params.height = frame.getHeight();
            }
            view.setLayoutParams(params);
        });
    }

    /** Saves the edited picture off the main thread, then opens the save screen with it. */
    protected void save(Supplier<Bitmap> edit) {
        showLoading();
        new Thread(() -> {
            String picture = ImageSaver.saveImage(mContext, edit.get(), App.getInstance().getCacheTempPath());
            runOnUiThread(() -> {
                hideLoading();
                PsSaveActivity.LAUNCHER.start(mContext, picture);
                finish();
            });
        }).start();
    }
}
