/*
 * Shows the photos kept in the app's private folder as a three-column grid, moves newly picked
 * photos into that folder and moves or deletes them on long press. Picking copies each photo to
 * privatePath with a ".p" suffix, removes the original from the media store only after a
 * successful copy, then relists the folder into mAdapter. Both the picker callback and
 * loadPrivatePhotos keep only names ending in ".p", and both finish by hiding the LoadingView,
 * setting the empty view and replacing the list. A running count in the PasswordStore named
 * "PrivateCount" decides whether the add button opens the picker directly with a limit of 20 or
 * shows an interstitial first, after which onAdClosed opens it with a limit of 50.
 */
package com.bramerel.edit.lthree.activity

import android.Manifest
import android.content.DialogInterface
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zendarel.media.picker.model.MediaPickerParameter
import com.zendarel.media.picker.result.MediaPickerResult
import com.zendarel.media.picker.result.contract.MediaPickerContract
import com.zendarel.media.picker.util.MediaStoreUtils
import com.zendarel.media.picker.widget.LoadingView
import com.bramerel.edit.lthree.App
import little.boss.album.R
import com.bramerel.edit.lthree.ad.AdActivity
import com.bramerel.edit.lthree.adapter.AlbumAdapter
import com.bramerel.edit.lthree.util.FileUtils
import com.bramerel.edit.lthree.util.PasswordStore
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.hjq.permissions.XXPermissions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import kotlin.concurrent.thread

class AlbumPrivateActivity : AdActivity() {

    private lateinit var mAdapter: AlbumAdapter

    /**
     * Holds the total number of photos ever picked, under key "count"; this class only increases
     * it, and moving or deleting photos never lowers it.
     */
    private lateinit var mSpUtils: PasswordStore

    /**
     * Registered once in initViews; the add button and onAdClosed both launch it, each with a
     * different max.
     */
    private lateinit var mPickerImg: ActivityResultLauncher<MediaPickerParameter>


    override fun getLayoutId(): Int {
        return little.boss.album.R.layout.activity_album_private
    }

    override fun initViews() {
        findViewById<QMUITopBarLayout>(R.id.topBar).setTitle("私密相册").setTextColor(Color.BLACK)
        val ib = findViewById<QMUITopBarLayout>(R.id.topBar).addLeftBackImageButton()
        ib.setColorFilter(Color.BLACK)
        ib.setOnClickListener {
            finish()
        }
        mSpUtils = PasswordStore(mContext, "PrivateCount")

        mPickerImg = registerForActivityResult(MediaPickerContract(), ActivityResultCallback { result: MediaPickerResult ->
            if (result.isPicker) {
                lifecycleScope.launch {
                    showLoading("正在添加")
                    val parentPath = App.getInstance().privatePath
                    // Copying and listing run off the main thread, so the screen keeps answering.
                    val privates = withContext(Dispatchers.IO) {
                        result.data.forEach {
                            // For a picked "IMG_1.jpg" the target is privatePath + "/IMG_1.jpg.p";
                            // the suffix is what the listing filters on and what movePrivate
                            // strips off.
                            val afterPath = parentPath + "/" + it.name + ".p"
                            val hasCopy = FileUtils.copyFile(it.path, afterPath)
                            if (hasCopy) {
                                // A failed copy leaves the original in place, and that photo
                                // simply does not appear in the grid.
                                MediaStoreUtils.delete(mContext, it.path)
                            }
                        }

                        // The whole folder is relisted, so the grid shows earlier private photos
                        // as well as this batch; list() gives null when the path is not a readable
                        // directory, which is handled below.
                        File(parentPath).list()
                    }

                    val privatePathList = ArrayList<String>()
                    if (privates != null) {
                        for (name in privates) {
                            if (name.endsWith(".p")) {
                                privatePathList.add(parentPath + "/" + name)
                            }
                        }
                    }

                    hideLoading()
                    findViewById<LoadingView>(R.id.loadingView).hide()
                    mAdapter.setEmptyView(createEmptyView())
                    mAdapter.setList(privatePathList)

                    // The stored count grows by the number of photos picked in this batch.
                    val count = mSpUtils.getInt("count", 0) + result.data.size
                    mSpUtils.putInt("count", count)
                }
            }
        })

        findViewById<QMUITopBarLayout>(R.id.topBar).addRightImageButton(little.boss.album.R.mipmap.ic_home_add, little.boss.album.R.id.top_bar_right_image)
            .setOnClickListener {
                val spCount = mSpUtils.getInt("count", 0)
                // For example, after batches of 2 and then 1 photos the count is 3, so every later
                // tap shows the interstitial instead of opening the picker directly.
                if (spCount >= 3) {
                    showInterstitialAd()
                } else {
                    mPickerImg.launch(MediaPickerParameter().statusThemeDark().max(20))
                }
            }

        showAdsWithBanners(findViewById<FrameLayout>(R.id.bannerView), findViewById<FrameLayout>(R.id.bannerView2))

        // Only callbacks and loadPrivatePhotos touch the adapter, and none of them can run before
        // this assignment.
        mAdapter = AlbumAdapter()

        mAdapter.setOnItemClickListener { _, _, position ->
            ImgPreviewActivity.start(this, ArrayList(mAdapter.data), position)
        }
        mAdapter.setOnItemLongClickListener { _, _, position ->
            val path = mAdapter.getItem(position)
            QMUIDialog.MenuDialogBuilder(mContext).apply {
                addItems(arrayOf("移出私密相册", "彻底删除图片"), DialogInterface.OnClickListener { dialog, which ->
                    dialog.dismiss()
                    // Index 0 is the first menu item, which moves the photo out of the private
                    // album; the other index is the item that deletes it for good.
                    if (which == 0) {
                        movePrivate(path)
                    } else {
                        showDeleteDialog(path)
                    }
                })
                show()
            }
            // Returning true marks the long press as handled.
            true
        }
        findViewById<RecyclerView>(R.id.recycler_album).setLayoutManager(GridLayoutManager(mContext, 3))
        findViewById<RecyclerView>(R.id.recycler_album).adapter = mAdapter
        // Without MANAGE_EXTERNAL_STORAGE the grid stays unloaded and the loading view shows its
        // permission state; refreshPage checks again.
        if (XXPermissions.isGranted(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            loadPrivatePhotos()
        } else {
            findViewById<LoadingView>(R.id.loadingView).showPermission()
        }
        (findViewById<LoadingView>(R.id.loadingView)).setPermissionBtnClickListener {
            XXPermissions.startPermissionActivity(this)
        }
    }

    private fun loadPrivatePhotos() {
        // The folder is read on a background thread, and the adapter and views are updated only
        // inside runOnUiThread.
        thread {
            val privatePathList = ArrayList<String>()
            val parentPath = App.getInstance().privatePath
            val privates = File(parentPath).list()
            if (privates != null) {
                // Private photos are stored with a ".p" suffix
                for (name in privates) {
                    if (name.endsWith(".p")) {
                        privatePathList.add(parentPath + "/" + name)
                    }
                }
            }
            runOnUiThread {
                findViewById<LoadingView>(R.id.loadingView).hide()
                mAdapter.setEmptyView(createEmptyView())
                mAdapter.setList(privatePathList)
            }
        }
    }

    /**
     * Builds a new centred grey label for each load, filling the grid area when the list is empty.
     */
    private fun createEmptyView(): View {
        return TextView(this).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            text = "暂无图片"
            textSize = 28f
            setTextColor(Color.GRAY)
            gravity = Gravity.CENTER
        }
    }

    override fun isSwipeBackEnabled() = true

    /**
     * Checked again on return here so photos load once the permission is granted, without reopening the
     * activity.
     */
    override fun refreshPage() {
        // The parent's refresh runs first; this override only adds the permission check and
        // reload.
        super.refreshPage()
        if (XXPermissions.isGranted(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            findViewById<LoadingView>(R.id.loadingView).showLoading()
            loadPrivatePhotos()
        }
    }

    private fun movePrivate(path: String) {
        lifecycleScope.launch {
            showLoading("正在移出")
            val parentPath = App.getInstance().imgParentPath
            // File name without the trailing ".p" marker
            val name = path.substring(path.lastIndexOf("/") + 1, path.lastIndexOf("."))
            // For "/dir/a.jpg.p" the target is imgParentPath + "/a.jpg".
            val to = "$parentPath/$name"
            // The private file is removed only once the copy exists at the new path; a failed copy
            // keeps it and says so.
            if (!FileUtils.copyFile(path, to)) {
                hideLoading()
                showTip(findViewById<QMUITopBarLayout>(R.id.topBar), "移出失败")
                return@launch
            }
            FileUtils.deleteFile(path)
            // Scanning the restored file registers it with the media store, so other gallery apps
            // can see it again.
            MediaStoreUtils.scan(mContext, to)
            hideLoading()
            // Removes the entry by its path value, not by position, so the grid stays correct even
            // if positions have shifted.
            mAdapter.remove(path)
            showTip(findViewById<QMUITopBarLayout>(R.id.topBar), "移出成功")
        }
    }

    /**
     * Asks for confirmation before removing the private file itself; the cancel button only closes
     * the dialog.
     */
    private fun showDeleteDialog(path: String) {
        QMUIDialog.MessageDialogBuilder(mContext).apply {
            setMessage("确定删除？")
            addAction("取消", DismissListener)
            addAction("确定") { dialog, _ ->
                dialog.dismiss()
                // The file is deleted on the main thread, with no loading indicator.
                FileUtils.deleteFile(path)
                mAdapter.remove(path)
                showTip(findViewById<QMUITopBarLayout>(R.id.topBar), "删除成功")
            }
            show()
        }
    }

    override fun onAdClosed() {
        super.onAdClosed()
        // Posting to the top bar's queue defers the launch until the current ad-close handling has
        // returned; this path allows up to 50 photos.
        findViewById<QMUITopBarLayout>(R.id.topBar).post {
            mPickerImg.launch(MediaPickerParameter().statusThemeDark().max(50))
        }
    }
}
