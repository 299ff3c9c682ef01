/*
 * Pages through image paths passed as the "Paths" and "Position" extras. A horizontal RecyclerView
 * with a snap helper shows one image per page. The apply button stores the fully visible page's
 * path in currentPath and shows an interstitial ad; onAdClosed then applies that path and clears
 * it, so an empty currentPath means nothing is pending. The delete button asks for confirmation,
 * then removes the file, its media store entry and its page. Views come from a lazily built id
 * cache, and static accessors let the inner listeners reach the private fields.
 */
package com.bramerel.edit.lthree.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.edit.lthree.ad.AdActivity;
import com.bramerel.edit.lthree.adapter.ImgPreviewAdapter;
import com.bramerel.edit.lthree.util.FileUtils;
import com.bramerel.edit.lthree.util.MediaUtils;
import com.zendarel.media.picker.util.MediaStoreUtils;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.TuplesKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.jetbrains.anko.internals.AnkoInternals;

import little.boss.album.R;

public final class ImgPreviewActivity extends AdActivity {
    /**
     * Holds the launcher; the static start below delegates to it.
     */
    public static final Companion Companion = new Companion(null);
    private ImgPreviewAdapter adapter;
    private String currentPath = "";
    /**
     * Maps a view id to its view. It is created on the first findViewCached call.
     */
    private HashMap viewCache;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * A null context makes this a no-op. A null paths list throws from the parameter check
         * before anything starts.
         */
        public final void start(Context context, ArrayList<String> paths, int position) {
            Intrinsics.checkNotNullParameter(paths, "paths");
            if (context != null) {
                // These extra keys must match the ones initViews reads back.
                AnkoInternals.internalStartActivity(context, ImgPreviewActivity.class, new Pair[]{TuplesKt.to("Paths", paths), TuplesKt.to("Position", Integer.valueOf(position))});
            }
        }
    }

    /**
     * The launcher as Kotlin callers reach it.
     */
    public static void start(Context context, ArrayList<String> paths, int position) {
        Companion.start(context, paths, position);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_img_preview;
    }

    @Override
    protected void initViews() {
        ArrayList<String> stringArrayListExtra = getIntent().getStringArrayListExtra("Paths");
        List<? extends String> list = stringArrayListExtra;
        boolean hasPaths = true;

        // A missing or empty list finishes the screen before any view, ad or adapter is set up.
        // The adapter then stays null, and getAdapter throws if called.
        if (list == null || list.isEmpty()) {
            hasPaths = false;
        }
        if (!hasPaths) {
            finish();
            return;
        }
        ImageButton backButton = ((QMUITopBarLayout) findViewCached(R.id.topbar)).addLeftBackImageButton();
        // Tints the back arrow black.
        backButton.setColorFilter(Color.BLACK);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ImgPreviewActivity.this.finish();
            }
        });
        showAdsWithBanners((FrameLayout) findViewCached(R.id.bannerView), (FrameLayout) findViewCached(R.id.bannerView2));
        this.adapter = new ImgPreviewAdapter();
        // Together with PagerSnapHelper, each swipe settles on
        // exactly one image.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
        RecyclerView recyclerView = (RecyclerView) findViewCached(R.id.recycler_img_preview);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "recycler_img_preview");
        ImgPreviewAdapter imgPreviewAdapter = this.adapter;
        if (imgPreviewAdapter != null) {
            recyclerView.setAdapter(imgPreviewAdapter);
            RecyclerView recyclerView2 = (RecyclerView) findViewCached(R.id.recycler_img_preview);
            Intrinsics.checkNotNullExpressionValue(recyclerView2, "recycler_img_preview");
            // The same layout manager is captured by both button listeners to find the current
            // page.
            recyclerView2.setLayoutManager(layoutManager);
            new PagerSnapHelper().attachToRecyclerView((RecyclerView) findViewCached(R.id.recycler_img_preview));
            ImgPreviewAdapter imgPreviewAdapter2 = this.adapter;
            if (imgPreviewAdapter2 != null) {
                imgPreviewAdapter2.setList(stringArrayListExtra);
                int intExtra = getIntent().getIntExtra("Position", 0);
                // Position 0 needs no scroll, since the list starts there. Out-of-range values are
                // ignored: a Position of 5 with 3 paths leaves the first page showing.
                if (intExtra > 0 && intExtra < stringArrayListExtra.size()) {
                    ((RecyclerView) findViewCached(R.id.recycler_img_preview)).scrollToPosition(intExtra);
                }
                ((QMUIAlphaImageButton) findViewCached(R.id.qib_apply)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        ImgPreviewActivity imgPreviewActivity = ImgPreviewActivity.this;
                        ImgPreviewAdapter adapter = ImgPreviewActivity.getAdapter(imgPreviewActivity);

                        // Only a fully visible page counts as current; with none (mid-swipe, or no
                        // page left) the tap does nothing. The path is stored here and applied after
                        // the ad closes.
                        int position = layoutManager.findFirstCompletelyVisibleItemPosition();
                        // NO_POSITION is -1. Passing it to getItem would index outside the list.
                        if (position == RecyclerView.NO_POSITION) {
                            return;
                        }
                        ImgPreviewActivity.setCurrentPath(imgPreviewActivity, adapter.getItem(position));
                        ImgPreviewActivity.showAdBeforeApply(ImgPreviewActivity.this);
                    }
                });
                ((QMUIAlphaImageButton) findViewCached(R.id.qib_delete)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        // The dialog is built on the activity context, which the static accessor
                        // exposes to this inner class.
                        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(ImgPreviewActivity.getActivityContext(ImgPreviewActivity.this));
                        builder.setMessage("确定删除此图片？");
                        // The shared listener only dismisses the dialog.
                        builder.addAction("取消", DismissDialogListener.instance);
                        builder.addAction("确定", new QMUIDialogAction.ActionListener() {
                            @Override
                            public final void onClick(QMUIDialog dialog, int i) {
                                dialog.dismiss();
                                // The path is read before the item leaves the adapter. It is then
                                // used to delete the file and to remove its page. With no fully
                                // visible page nothing is deleted.
                                int position = layoutManager.findFirstCompletelyVisibleItemPosition();
                                if (position == RecyclerView.NO_POSITION) {
                                    return;
                                }
                                String item = ImgPreviewActivity.getAdapter(ImgPreviewActivity.this).getItem(position);
                                // The file and its media store entry are deleted separately, so
                                // neither outlives the other in the gallery.
                                FileUtils.deleteFile(item);
                                MediaStoreUtils.delete(ImgPreviewActivity.getActivityContext(ImgPreviewActivity.this), item);
                                // Removal is by path value, not by position.
                                ImgPreviewActivity.getAdapter(ImgPreviewActivity.this).remove(item);
                            }
                        }).show();
                    }
                });
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
        throw null;
    }

    @Override
    protected boolean isSwipeBackEnabled() {
        // Allows swiping back to close this screen.
        return true;
    }

    @Override
    protected void onAdClosed() {
        super.onAdClosed();
        // Runs only when the apply button has stored a path. Posting to the top bar defers the
        // apply to the UI thread's queue, after this callback returns.
        if (!(this.currentPath.length() == 0)) {
            ((QMUITopBarLayout) findViewCached(R.id.topbar)).post(new Runnable() {
                @Override
                public final void run() {
                    MediaUtils.applyImage(ImgPreviewActivity.getActivityContext(ImgPreviewActivity.this), ImgPreviewActivity.getCurrentPath(ImgPreviewActivity.this));
                    // Clearing the path stops a later ad close from applying the same image again.
                    ImgPreviewActivity.setCurrentPath(ImgPreviewActivity.this, "");
                }
            });
        }
    }

    // Looks up views by id once and caches them.
    public View findViewCached(int i) {
        // Created lazily, because views can only be found once the layout is set.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        // A null lookup is stored as null. A later call gets null back and searches again, so a
        // missing id is never cached.
        if (view == null) {
            View findViewById = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), findViewById);
            return findViewById;
        }
        return view;
    }

    /**
     * Throws if the adapter was never created, as happens when initViews finished early because
     * there were no paths.
     */
    public static final ImgPreviewAdapter getAdapter(ImgPreviewActivity imgPreviewActivity) {
        ImgPreviewAdapter imgPreviewAdapter = imgPreviewActivity.adapter;
        if (imgPreviewAdapter != null) {
            return imgPreviewAdapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
        throw null;
    }

    public static final Context getActivityContext(ImgPreviewActivity imgPreviewActivity) {
        return imgPreviewActivity.mContext;
    }

    public static final String getCurrentPath(ImgPreviewActivity imgPreviewActivity) {
        return imgPreviewActivity.currentPath;
    }

    public static final void setCurrentPath(ImgPreviewActivity imgPreviewActivity, String str) {
        imgPreviewActivity.currentPath = str;
    }

    /**
     * The path to apply must already be in currentPath, since onAdClosed reads it from there.
     */
    public static final void showAdBeforeApply(ImgPreviewActivity imgPreviewActivity) {
        imgPreviewActivity.showInterstitialAd();
    }
}
