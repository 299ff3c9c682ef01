package com.bramerel.edit.lthree.activity;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.d.b;
import com.chad.library.adapter.base.d.d_2;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bramerel.edit.lthree.App;
import com.bramerel.edit.lthree.R;
import com.bramerel.edit.lthree.ad.AdActivity;
import com.bramerel.edit.lthree.adapter.HomeAdapter;
import com.bramerel.edit.lthree.entity.FolderModel;
import com.bramerel.edit.lthree.stickers.FileUtils;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.g.f_2;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import f.d0.c.a;
import f.d0.d.l;
import f.j0.g_2;
import f.v;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import org.litepal.LitePal;

/**
 * Album list backed by LitePal FolderModel rows in a two-column grid. From here the user creates,
 * opens or deletes albums.
 */
public final class ShowActivity extends AdActivity implements View.OnClickListener {

  private HomeAdapter homeAdapter;

  private final String albumTag = "AlbumPrivate";

  private HashMap viewCache;

  private final void showCreateAlbumDialog() {
    Dialog dialog = new Dialog(mContext, little.boss.album.R.style.CustomDialog);
    // The dialog can only be closed with its own buttons.
    dialog.setCancelable(false);
    dialog.setCanceledOnTouchOutside(false);
    dialog.setContentView(little.boss.album.R.layout.dialog_create_album);
    ((QMUIAlphaTextView) dialog.findViewById(R.id.qtv_cancel)).setOnClickListener(new View.OnClickListener() {
      @Override public final void onClick(View v) {
        dialog.dismiss();
      }
    });
    ((QMUIAlphaTextView) dialog.findViewById(R.id.qtv_confirm)).setOnClickListener(new View.OnClickListener() {
      @Override public final void onClick(View v) {
        EditText editText = dialog.findViewById(R.id.et_album_name);
        l.d(editText, "dialog.et_album_name");
        String newName = editText.getText().toString();
        boolean isEmpty = newName.length() == 0;
        // An empty name keeps the dialog open with a prompt.
        if (isEmpty) {
          Toast
              .makeText(ShowActivity.this, "请输入相册名称！", Toast.LENGTH_SHORT)
              .show();
        } else {
          // Album names must be unique. A stored row with the same name blocks creation and keeps
          // the dialog open.
          List<FolderModel> folders = LitePal.where("name=?", newName)
              .find(FolderModel.class);
          l.d(folders, "LitePal.where(\"name=?\", …(FolderModel::class.java)");
          if (!folders.isEmpty()) {
            Toast
                .makeText(ShowActivity.this, "相册已存在！", Toast.LENGTH_SHORT)
                .show();
          } else {
            // The dialog closes only after the new row is saved. The new album opens right away.
            dialog.dismiss();
            FolderModel model = new FolderModel();
            model.setName(newName);
            model.save();
            AlbumMyActivity.Companion.start(mContext, model);
          }
        }
      }
    });
    dialog.show();
  }

  private final View createEmptyView() {
    ImageView imageView = new ImageView(mContext);
    imageView.setLayoutParams(new ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, f_2.a(mContext, 200)));
    imageView.setImageResource(little.boss.album.R.mipmap.icon_empty);
    imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
    return imageView;
  }

  /**
   * Recomputes every album from its folder on each call. Each file passing the ".m" check adds one
   * to the size, and the first one becomes the cover if none is set. For example, stored size 0
   * and three matching files give size 3. The changed models are not saved back here.
   */
  private final void loadAlbums() {
    f.z.a.b(false, false, null, null, 0, new a() {
      @Override public final Object invoke() {
        List<FolderModel> folders = LitePal.findAll(FolderModel.class);
        App app = App.getInstance();
        l.d(app, "App.getContext()");
        String imgPath = app.getImgPath2();
        if (folders != null) {
          for (FolderModel model : folders) {
            String folderPath = imgPath + '/' + model.getName();
            // File.list() returns null when the folder is missing or not a directory. That album
            // then keeps its stored values.
            String[] fileNames = new File(folderPath).list();
            if (fileNames != null) {
              for (String fileName : fileNames) {
                l.d(fileName, "name");
                if (g_2.k(fileName, ".m", false, 2, null)) {
                  // The cover comes from File.list(), whose order is not specified, so which file
                  // becomes the cover can vary.
                  if (model.getImg().length() == 0) {
                    model.setImg(imgPath + '/' + model.getName() + '/' + fileName);
                  }
                  model.setSize(model.getSize() + 1);
                }
              }
            }
          }
        }
        // The list is handed to the adapter through runOnUiThread so the grid changes on the main
        // thread.
        runOnUiThread(new Runnable() {
          @Override public final void run() {
            homeAdapter.V(folders);
          }
        });
        return v.a;
      }
    }, 31, null);
  }

  @Override protected int getLayoutResId() {
    return little.boss.album.R.layout.activity_show;
  }

  @Override protected void initViews() {
    ((QMUITopBarLayout) _$_findCachedViewById(R.id.topbar)).p("相册空间");
    ((QMUITopBarLayout) _$_findCachedViewById(R.id.topbar)).i()
        .setOnClickListener(new View.OnClickListener() {
          @Override public final void onClick(View it) {
            finish();
          }
        });
    ((QMUIAlphaImageButton) _$_findCachedViewById(R.id.qib_add)).setOnClickListener(this);
    homeAdapter = new HomeAdapter();
    homeAdapter.T(createEmptyView());
    homeAdapter.d(little.boss.album.R.id.qtv_item);
    homeAdapter.X(new b() {
      @Override public final void a(BaseQuickAdapter<Object, BaseViewHolder> baseQuickAdapter, View view, final int position) {
        l.e(baseQuickAdapter, "<anonymous parameter 0>");
        l.e(view, "<anonymous parameter 1>");
        // Asks for confirmation because both the album folder on disk and its database row are
        // removed.
        QMUIDialog.c builder = new QMUIDialog.c(mContext);
        builder.A("删除后，本相册下的数据会清空，确定要删除本相册吗？");
        builder.c("取消", CancelDismissListener.INSTANCE);
        builder.c("确定", new com.qmuiteam.qmui.widget.dialog.b.b_2() {
          @Override public final void a(QMUIDialog dialog, int i) {
            dialog.dismiss();
            FolderModel item = homeAdapter.getItem(position);
            App app = App.getInstance();
            l.d(app, "App.getContext()");
            // Files go first, then the row, then the grid item.
            FileUtils.deleteFile(app.getImgPath2() + "/" + item.getName());
            LitePal.delete(FolderModel.class, item.getId());
            homeAdapter.P(item);
          }
        });
        builder.u();
      }
    });
    homeAdapter.a0(new d_2() {
      @Override public final void a(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
        l.e(baseQuickAdapter, "<anonymous parameter 0>");
        l.e(view, "<anonymous parameter 1>");
        FolderModel item = homeAdapter.getItem(i);
        AlbumMyActivity.Companion.start(mContext, item);
      }
    });
    RecyclerView recycler_home = (RecyclerView) _$_findCachedViewById(R.id.recycler_home);
    l.d(recycler_home, "recycler_home");
    recycler_home.setLayoutManager(new GridLayoutManager(mContext, 2));
    RecyclerView recycler_home2 = (RecyclerView) _$_findCachedViewById(R.id.recycler_home);
    l.d(recycler_home2, "recycler_home");
    recycler_home2.setAdapter(homeAdapter);
    loadAlbums();
  }

  public View _$_findCachedViewById(int i) {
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

  @Override public void onClick(View view) {
    if (l.a(view, (QMUIAlphaImageButton) _$_findCachedViewById(R.id.qib_add))) {
      showCreateAlbumDialog();
    }
  }

  /**
   * Reloads on every resume, so albums created or changed on other screens show up here.
   */
  @Override protected void onResume() {
    super.onResume();
    loadAlbums();
  }
}
