/*
 * Album list screen. Albums are FolderModel rows stored with LitePal, and each is backed by a
 * folder of the same name under the app image path. loadAlbums reads every row on a worker thread,
 * counts matching files in each folder and picks a cover, then hands the list to HomeAdapter on
 * the UI thread. It runs during setup and again on each resume. The add button opens a naming
 * dialog that saves a new row, and each item's child view asks for confirmation before deleting
 * the folder, the row and the list entry.
 */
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
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bramerel.edit.lthree.App;
import little.boss.album.R;
import com.bramerel.edit.lthree.ad.AdActivity;
import com.bramerel.edit.lthree.adapter.HomeAdapter;
import com.bramerel.edit.lthree.entity.FolderModel;
import com.bramerel.edit.lthree.util.FileUtils;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import kotlin.concurrent.ThreadsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.Unit;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import org.litepal.LitePal;

public final class ShowActivity extends AdActivity implements View.OnClickListener {

  private HomeAdapter homeAdapter;

  private final String albumTag = "AlbumPrivate";

  /**
   * Lookup cache for getCachedView, keyed by view id and created on first use.
   */
  private HashMap viewCache;

  /**
   * Shows a dialog for naming a new album. Only its cancel and confirm buttons close it; back
   * presses and outside taps do not.
   */
  private final void showCreateAlbumDialog() {
    Dialog dialog = new Dialog(mContext, little.boss.album.R.style.CustomDialog);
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
        Intrinsics.checkNotNullExpressionValue(editText, "dialog.et_album_name");
        String newName = editText.getText().toString();
        boolean isEmpty = newName.length() == 0;
        // An empty name shows a toast and keeps the dialog open for another try.
        if (isEmpty) {
          Toast
              .makeText(ShowActivity.this, "请输入相册名称！", Toast.LENGTH_SHORT)
              .show();
        } else {
          // The name is matched exactly through a bound parameter. Any existing row blocks
          // creation and keeps the dialog open.
          List<FolderModel> folders = LitePal.where("name=?", newName)
              .find(FolderModel.class);
          Intrinsics.checkNotNullExpressionValue(folders, "LitePal.where(\"name=?\", …(FolderModel::class.java)");
          if (!folders.isEmpty()) {
            Toast
                .makeText(ShowActivity.this, "相册已存在！", Toast.LENGTH_SHORT)
                .show();
          } else {
            // The dialog closes only on success, and the row is stored before AlbumMyActivity
            // receives the model.
            dialog.dismiss();
            FolderModel model = new FolderModel();
            model.setName(newName);
            model.save();
            AlbumMyActivity.Companion.launch(mContext, model);
          }
        }
      }
    });
    dialog.show();
  }

  /**
   * Placeholder the adapter shows when the list is empty: a full-width image 200 dp tall,
   * converted to pixels for the device.
   */
  private final View createEmptyView() {
    ImageView imageView = new ImageView(mContext);
    imageView.setLayoutParams(new ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, QMUIDisplayHelper.dp2px(mContext, 200)));
    imageView.setImageResource(little.boss.album.R.mipmap.icon_empty);
    imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
    return imageView;
  }

  /**
   * Builds the album list off the UI thread because it queries the database and lists folders. It
   * posts the result back, since adapter changes belong on the UI thread.
   */
  private final void loadAlbums() {
    ThreadsKt.thread(true, false, null, null, -1, new Function0<Unit>() {
      @Override public final Unit invoke() {
        List<FolderModel> folders = LitePal.findAll(FolderModel.class);
        App app = App.getInstance();
        Intrinsics.checkNotNullExpressionValue(app, "App.getInstance()");
        String imgPath = app.getImgPath();
        if (folders != null) {
          for (FolderModel model : folders) {
            // Each album's folder is imgPath/name. A missing or unreadable folder yields a null
            // list, and that album keeps its stored size and cover.
            String folderPath = imgPath + '/' + model.getName();
            String[] fileNames = new File(folderPath).list();
            if (fileNames != null) {
              for (String fileName : fileNames) {
                Intrinsics.checkNotNullExpressionValue(fileName, "name");
                // Only names containing ".m" count, case-sensitively. The first such name becomes
                // the cover when the stored cover is empty. For example, album "A" holding x.mp4
                // and y.jpg gets cover imgPath/A/x.mp4 and its size raised by 1.
                if (StringsKt.contains(fileName, ".m", false)) {
                  if (model.getImg().length() == 0) {
                    model.setImg(imgPath + '/' + model.getName() + '/' + fileName);
                  }
                  model.setSize(model.getSize() + 1);
                }
              }
            }
          }
        }
        runOnUiThread(new Runnable() {
          @Override public final void run() {
            // Replaces the whole adapter list with the freshly counted models on the UI thread.
            homeAdapter.setList(folders);
          }
        });
        return Unit.INSTANCE;
      }
    });
  }

  @Override protected int getLayoutId() {
    return little.boss.album.R.layout.activity_show;
  }

  @Override protected void initViews() {
    ((QMUITopBarLayout) getCachedView(R.id.topbar)).setTitle("相册空间");
    ((QMUITopBarLayout) getCachedView(R.id.topbar)).addLeftBackImageButton()
        .setOnClickListener(new View.OnClickListener() {
          @Override public final void onClick(View it) {
            finish();
          }
        });
    // The activity handles this click itself; onClick compares the clicked view with the cached
    // add button.
    getCachedView(R.id.qib_add).setOnClickListener(this);
    homeAdapter = new HomeAdapter();
    homeAdapter.setEmptyView(createEmptyView());
    // Registers qtv_item as a child view, so its taps go to the delete prompt instead of the item
    // listener that opens the album.
    homeAdapter.addChildClickViewIds(little.boss.album.R.id.qtv_item);
    homeAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
      @Override public final void onItemChildClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, final int position) {
        Intrinsics.checkNotNullParameter(baseQuickAdapter, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(mContext);
        builder.setMessage("删除后，本相册下的数据会清空，确定要删除本相册吗？");
        // The cancel action is the shared CancelDismissListener, which only closes the prompt.
        builder.addAction("取消", CancelDismissListener.INSTANCE);
        builder.addAction("确定", new com.qmuiteam.qmui.widget.dialog.QMUIDialogAction.ActionListener() {
          @Override public final void onClick(QMUIDialog dialog, int i) {
            dialog.dismiss();
            // The item is read at the position captured when the child view was tapped. The folder
            // on disk is removed first, then the row by id, and only then the list entry.
            FolderModel item = homeAdapter.getItem(position);
            App app = App.getInstance();
            Intrinsics.checkNotNullExpressionValue(app, "App.getInstance()");
            FileUtils.deleteFile(app.getImgPath() + "/" + item.getName());
            LitePal.delete(FolderModel.class, item.getId());
            homeAdapter.remove(item);
          }
        });
        builder.show();
      }
    });
    // A tap on the rest of the item opens that album in AlbumMyActivity.
    homeAdapter.setOnItemClickListener(new OnItemClickListener() {
      @Override public final void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
        Intrinsics.checkNotNullParameter(baseQuickAdapter, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
        FolderModel item = homeAdapter.getItem(i);
        AlbumMyActivity.Companion.launch(mContext, item);
      }
    });
    RecyclerView recycler_home = (RecyclerView) getCachedView(R.id.recycler_home);
    Intrinsics.checkNotNullExpressionValue(recycler_home, "recycler_home");
    // Shows the albums in a two-column grid.
    recycler_home.setLayoutManager(new GridLayoutManager(mContext, 2));
    recycler_home.setAdapter(homeAdapter);
    loadAlbums();
  }

  /**
   * Calls findViewById only when the cache has no view for the id, so repeated lookups of the top
   * bar and add button reuse the first result.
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

  @Override public void onClick(View view) {
    // Only the add button is handled; any other view passed here does nothing.
    if (Intrinsics.areEqual(view, getCachedView(R.id.qib_add))) {
      showCreateAlbumDialog();
    }
  }

  @Override protected void onResume() {
    super.onResume();
    // Reloads on every resume, so the list reflects changes made while another screen was on top.
    loadAlbums();
  }
}
