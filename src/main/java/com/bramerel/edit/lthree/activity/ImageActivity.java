/*
 * Wallpaper grid screen: the "type" launch extra picks a title and one of four ImageModel lists,
 * which are shown in a two-column grid. Tapping an item opens a full-screen ImagePreview at that
 * position over the same list. The preview needs the manage-external-storage permission. Without
 * it, a confirmation dialog comes first, and its yes action requests the permission with opening
 * the preview as the callback. Banner ads are set up last.
 */
package com.bramerel.edit.lthree.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cc.shinichi.library.ImagePreview;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.bramerel.edit.lthree.ad.AdActivity;
import com.bramerel.edit.lthree.adapter.ImageAdapter;
import com.zendarel.media.picker.permission.PermissionRequester;
import com.bramerel.edit.lthree.decoration.GridSpaceItemDecoration;
import com.bramerel.edit.lthree.entity.ImageModel;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import java.util.ArrayList;
import java.util.List;

import little.boss.album.R;

public class ImageActivity extends AdActivity {
    /**
     * The list shown in the grid and handed to the preview, so preview indexes match grid
     * positions. It starts empty and is replaced in initViews. A type outside 0–3 matches no case,
     * so it stays empty: for example, type 4 gives an empty grid and no title.
     */
    private List<String> datas = new ArrayList<>();

    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    @BindView(R.id.list)
    RecyclerView list1;

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    private ImageAdapter adapter;

    private void onBackClick(View unused) {
        finish();
    }

    /**
     * The action value becomes the "type" extra read in initViews. Only 0 to 3 select a category.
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
    protected void initViews() {
        topBar.addLeftBackImageButton().setOnClickListener(v -> onBackClick(v));
        list1.setLayoutManager(new GridLayoutManager(mContext, 2));
        // The span count of 2 must match the grid's column count. Both the horizontal and vertical
        // gaps are 15dp, converted to pixels for this screen's density.
        list1.addItemDecoration(new GridSpaceItemDecoration(2, QMUIDisplayHelper.dp2px(mContext, 15), QMUIDisplayHelper.dp2px(mContext, 15)));

        // A missing extra defaults to 0, the first category.
        int type = getIntent().getIntExtra("type", 0);
        // Created with no data. Items arrive through addData once the category's list is known.
        adapter = new ImageAdapter(null);

        switch (type) {
            case 0:
                topBar.setTitle("风景壁纸");
                datas = ImageModel.getDatas();
                break;
            case 1:
                topBar.setTitle("美女壁纸");
                datas = ImageModel.getDatas2();
                break;
            case 2:
                topBar.setTitle("卡通壁纸");
                datas = ImageModel.getDatas3();
                break;
            case 3:
                topBar.setTitle("动态壁纸");
                datas = ImageModel.getDatas4();
                break;
        }
        adapter.addData(datas);
        list1.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {

            // ImagePreview is a shared instance, so every field is set again on each call. The
            // index is the tapped position in datas.
            private void openAlbum(final int position) {

                ImagePreview preview = ImagePreview.getInstance();
                preview.setContext(mContext);
                preview.setIndex(position);
                preview.setImageList(datas);
                preview.setShowCloseButton(true);
                preview.setShowDownButton(true);
                preview.start();
            }



            // The dialog is dismissed right after the request is started, without waiting for the
            // result. The preview opens only through the callback passed to the requester.
            private void requestPermissionAndOpen(final int position, QMUIDialog dialog,  int index) {
                PermissionRequester.request(mContext, () -> openAlbum(position), "android.permission.MANAGE_EXTERNAL_STORAGE");
                dialog.dismiss();
            }

            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, final int position) {

                // If the permission is already granted, the preview opens at once and no dialog
                // appears.
                if (com.hjq.permissions.XXPermissions.isGranted(mContext, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                    ImagePreview preview = ImagePreview.getInstance();
                    preview.setContext(mContext);
                    preview.setIndex(position);
                    preview.setImageList(datas);
                    preview.setShowCloseButton(true);
                    preview.setShowDownButton(true);
                    preview.start();
                } else {
                    new QMUIDialog.MessageDialogBuilder(mContext).setTitle("授权提醒：使用该功能需要以下权限：")
                            .setMessage("存储权限/照片权限说明:用于在保存壁纸场景中读取和写入相册和文件内容")
                            .addAction( "否", (dialog, index) -> dialog.dismiss())
                            .addAction("是", (dialog, index) -> requestPermissionAndOpen(position, dialog, index)).show();

                }

            }


        });
        // The second banner container has no bound field, so it is looked up by id here.
        showAdsWithBanners(bannerView, findViewById(R.id.bannerView2));
    }
}
