/*
 * Screen that previews a finished picture and lets the user save it into the app's image folder or
 * share it. The picture comes from getPicture() and is shown with Glide. Save and Share both need
 * a saved copy, so whichever is tapped first copies the file on a worker thread and stores its
 * path in picturePath. currentView records which button started that copy, so the UI-thread
 * callback knows whether to finish with a toast and RESULT_OK or to open sharing. PsSaveLauncher
 * opens this screen with the picture under the "Picture" extra.
 */
package com.bramerel.edit.lthree.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.zendarel.media.picker.util.MediaStoreUtils;
import com.bramerel.edit.lthree.App;
import little.boss.album.R;
import com.bramerel.edit.lthree.util.FileUtils;
import com.bramerel.edit.lthree.stickers.ImageSaver;
import com.bramerel.edit.lthree.util.MediaUtils;
import com.bramerel.edit.lthree.util.ImageHolder;
import com.bramerel.edit.lthree.entity.RefreshMainEvent;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import kotlin.Pair;
import kotlin.concurrent.ThreadsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.TuplesKt;
import kotlin.Unit;

import java.util.HashMap;

import org.jetbrains.anko.internals.AnkoInternals;

public final class PsSaveActivity extends PsBaseActivity {

  /**
   * Path of the saved copy. It stays null until saveInBackground has run; once set, Save and Share
   * skip copying again.
   */
  private String picturePath;

  /**
   * Lookup cache for getCachedView, keyed by view id and created on first use.
   */
  private HashMap viewCache;

  /**
   * Button whose tap started the pending save. It is compared with the Save button when the copy
   * completes and cleared afterwards.
   */
  private View currentView;

  @Override protected int getLayoutId() {
    return little.boss.album.R.layout.activity_ps_save;
  }

  @Override protected void initViews() {
    // Skips all view setup when isInvalidState() reports true.
    if (isInvalidState()) {
      return;
    }
    ((QMUITopBarLayout) getCachedView(R.id.topbar)).setTitle("保存");
    ((QMUITopBarLayout) getCachedView(R.id.topbar)).addLeftBackImageButton()
        .setOnClickListener(new View.OnClickListener() {
          @Override public final void onClick(View it) {
            finish();
          }
        });
    ((QMUITopBarLayout) getCachedView(R.id.topbar)).addRightImageButton(
        little.boss.album.R.mipmap.ic_save_home, little.boss.album.R.id.top_bar_right_image).setOnClickListener(new View.OnClickListener() {
      @Override public final void onClick(View it) {
        // Closes with RESULT_OK without copying the picture, unlike the Save button.
        setResult(RESULT_OK);
        finish();
      }
    });

    // Loads the picture into the preview using the shared ImageHolder.options.
    Glide
        .with(mContext)
        .load(getPicture())
        .apply(ImageHolder.options)
        .into((ImageView) getCachedView(R.id.iv_picture));

    getCachedView(R.id.qtv_save).setOnClickListener(new View.OnClickListener() {
      @Override public final void onClick(View v) {
        currentView = v;
        // The first Save tap copies the picture. Once a copy exists, for example after a Share tap
        // has already saved it, a tap just returns RESULT_OK.
        if (picturePath == null || picturePath.length() == 0) {
          saveInBackground();
        } else {
          setResult(RESULT_OK);
          finish();
        }
      }
    });

    getCachedView(R.id.qtv_share).setOnClickListener(new View.OnClickListener() {
      @Override public final void onClick(View v) {
        currentView = v;
        // Share needs a real file. With no copy yet it saves first, and saveInBackground's
        // callback then does the sharing.
        if (picturePath == null || picturePath.length() == 0) {
          saveInBackground();
        } else {
          MediaUtils.shareImage(mContext, picturePath);
        }
      }
    });

    showAdsWithBanners((FrameLayout) getCachedView(R.id.bannerView), (FrameLayout) getCachedView(R.id.bannerView2));
  }

  /**
   * Shows a loading indicator, then copies the picture on a new non-daemon thread. Priority -1
   * keeps the default priority. The method then switches back to the UI thread to finish, and each
   * call writes a file under a freshly created name.
   */
  private final void saveInBackground() {
    showLoading();
    ThreadsKt.thread(true, false, null, null, -1, new Function0<Unit>() {
      @Override public final Unit invoke() {
        App app = App.getInstance();
        Intrinsics.checkNotNullExpressionValue(app, "App.getInstance()");
        // The copy goes into the folder from getImgPath() under a name from
        // ImageSaver.createFileName(). Its path is kept so that Share can use it later.
        picturePath = app.getImgPath() + "/" + ImageSaver.createFileName();
        FileUtils.copyFile(getPicture(), picturePath);
        // Hands the new file path to MediaStoreUtils.scan with the activity context.
        MediaStoreUtils.scan(mContext, picturePath);
        runOnUiThread(new Runnable() {
          @Override public final void run() {
            hideLoading();
            // Posts RefreshMainEvent on the default EventBus so subscribers can reload now that a
            // new file exists.
            org.greenrobot.eventbus.EventBus.getDefault().post(new RefreshMainEvent());
            // Save gets a toast, RESULT_OK and finish. Any other view, which here can only be
            // Share, opens sharing of the new path.
            if (Intrinsics.areEqual(currentView, getCachedView(R.id.qtv_save))) {
              Toast
                  .makeText(PsSaveActivity.this, "保存成功", Toast.LENGTH_SHORT)
                  .show();
              setResult(RESULT_OK);
              finish();
            } else {
              MediaUtils.shareImage(mContext, picturePath);
            }
            currentView = null;
          }
        });
        return Unit.INSTANCE;
      }
    });
  }

  /**
   * Calls findViewById only when the cache has no view for the id. A null result is stored, but
   * because get then returns null, that id is looked up again on the next call.
   */
  public View getCachedView(int i) {
    if (this.viewCache == null) {
      this.viewCache = new HashMap();
    }
    View view = (View) this.viewCache.get(i);
    if (view == null) {
      view = findViewById(i);
      this.viewCache.put(i, view);
    }
    return view;
  }

  public static final PsSaveLauncher LAUNCHER = new PsSaveLauncher();

  /**
   * Entry point for opening this screen. The private constructor leaves LAUNCHER as the only
   * instance.
   */
  public static final class PsSaveLauncher {

    private PsSaveLauncher() {

    }

    public final void start(Context context, String picture) {
      // A null picture makes Kotlin's intrinsic check throw. A null context makes start do
      // nothing.
      Intrinsics.checkNotNullParameter(picture, "picture");
      if (context != null) {
        AnkoInternals.internalStartActivity(context, PsSaveActivity.class, new Pair[]{TuplesKt.to("Picture", picture)});
      }
    }

    /**
     * Carries the same "Picture" extra as start but returns the Intent unstarted, so the caller
     * decides how to launch it.
     */
    public final Intent createIntent(Context context, String picture) {
      Intrinsics.checkNotNullParameter(picture, "picture");
      Intent intent = new Intent(context, PsSaveActivity.class);
      intent.putExtra("Picture", picture);
      return intent;
    }
  }
}
