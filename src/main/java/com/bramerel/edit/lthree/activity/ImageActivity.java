package com.bramerel.edit.lthree.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cc.shinichi.library.a;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.d.d_2;
import com.bramerel.edit.lthree.ad.AdActivity;
import com.bramerel.edit.lthree.adapter.ImageAdapter;
import com.bramerel.edit.lthree.util.PermissionHelper;
import com.bramerel.edit.lthree.decoration.GridSpaceItemDecoration;
import com.bramerel.edit.lthree.entity.ImageModel;
import com.qmuiteam.qmui.g.f_2;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import java.util.ArrayList;
import java.util.List;

import little.boss.album.R;

/**
 * Shows one wallpaper category in a two-column grid. Tapping an item opens a full-screen preview
 * of the same list, after the storage permission has been granted.
 */
public class ImageActivity extends AdActivity {
    private List<String> datas = new ArrayList<>();

    @BindView
    FrameLayout bannerView;
    @BindView
    RecyclerView list1;

    @BindView
    QMUITopBarLayout topBar;

    private ImageAdapter adapter;

    private void onBackClick(View unused) {
        finish();
    }

    /**
     * action selects the category: 0 to 3 are handled. Any other value leaves the grid empty and
     * the title unset.
     */
    public static void start(Context context, int action) {
        Intent intent = new Intent(context, ImageActivity.class);
        intent.putExtra("type", action);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image;
    }

    @Override
    protected void initView() {
        topBar.i().setOnClickListener(v -> onBackClick(v));
        list1.setLayoutManager(new GridLayoutManager(mActivity, 2));
        // The column count given to the decoration must match the layout manager's span count of
        // 2, or the spacing will not line up with the columns.
        list1.addItemDecoration(new GridSpaceItemDecoration(2, f_2.a(mActivity, 15), f_2.a(mActivity, 15)));

        // An unknown type matches no case, so datas stays the empty list created with the field.
        int type = getIntent().getIntExtra("type", 0);
        adapter = new ImageAdapter(null);

        switch (type) {
            case 0:
                topBar.p("风景壁纸");
                datas = ImageModel.getDatas();
                break;
            case 1:
                topBar.p("美女壁纸");
                datas = ImageModel.getDatas2();
                break;
            case 2:
                topBar.p("卡通壁纸");
                datas = ImageModel.getDatas3();
                break;
            case 3:
                topBar.p("动态壁纸");
                datas = ImageModel.getDatas4();
                break;
        }
        // The same list goes to the adapter and to the preview, so a tapped position indexes the
        // same item in both.
        adapter.e(datas);
        list1.setAdapter(adapter);
        adapter.a0(new d_2() {

            private void openAlbum(final int position) {

                a preview = a.l();
                preview.F(mActivity);
                preview.H(position);
                preview.G(datas);
                preview.I(true);
                preview.J(true);
                preview.K();
            }



            private void requestPermissionAndOpen(final int position, QMUIDialog dialog,  int index) {
                // The dialog closes at once. The preview opens only if the permission callback
                // runs.
                PermissionHelper.requestPermission(mActivity, () -> openAlbum(position), "android.permission.MANAGE_EXTERNAL_STORAGE");
                dialog.dismiss();
            }

            @Override
            public void a(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, final int position) {

                // With the permission already held, the preview opens directly. Otherwise a dialog
                // explains why it is needed, and the request is made only if the user picks "是".
                if (d.c.a.j.d(mActivity, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                    a preview = a.l();
                    preview.F(mActivity);
                    preview.H(position);
                    preview.G(datas);
                    preview.I(true);
                    preview.J(true);
                    preview.K();
                } else {
                    new QMUIDialog.c(mContext).t("授权提醒：使用该功能需要以下权限：")
                            .A("存储权限/照片权限说明:用于在保存壁纸场景中读取和写入相册和文件内容")
                            .c( "否", (dialog, index) -> dialog.dismiss())
                            .c("是", (dialog, index) -> requestPermissionAndOpen(position, dialog, index)).u();

                }

            }


        });
        showAdsWithBanners(bannerView, (ViewGroup) findViewById(R.id.bannerView2));
    }
}
