/*
 * Shows the images stored in one folder, named by the FolderModel passed in the intent, as a
 * three-column grid. Users can add pictures with the media picker, open one in a preview by
 * tapping it, and delete one by long-pressing it and confirming. Listing the folder happens only
 * once MANAGE_EXTERNAL_STORAGE is granted. Otherwise a permission prompt is shown instead, and
 * refreshPage reloads the grid once the permission is present. Both load paths list the same
 * folder and fill the adapter the same way.
 */
package com.bramerel.edit.lthree.activity

import android.Manifest
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.zendarel.media.picker.model.MediaPickerParameter
import com.zendarel.media.picker.result.contract.MediaPickerContract
import com.bramerel.edit.lthree.App
import com.bramerel.edit.lthree.ad.AdActivity
import com.bramerel.edit.lthree.adapter.AlbumAdapter
import com.bramerel.edit.lthree.entity.FolderModel
import com.bramerel.edit.lthree.util.FileUtils
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import com.hjq.permissions.XXPermissions
import kotlinx.android.synthetic.main.activity_album.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jetbrains.anko.startActivity
import java.io.File
import kotlin.concurrent.thread

class AlbumMyActivity : AdActivity() {

    private lateinit var mAdapter: AlbumAdapter
    private lateinit var mFolderModel: FolderModel
    private lateinit var mPickerImg: ActivityResultLauncher<MediaPickerParameter>


    companion object {
        fun launch(context: Context?, model: FolderModel) {
            context?.startActivity<AlbumMyActivity>("Model" to model)
        }
    }


    override fun isSwipeBackEnabled(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return little.boss.album.R.layout.activity_album
    }

    override fun initViews() {
        // If the intent carries no model, the activity finishes and returns here, so none of the
        // views, the launcher or the adapter get set up.
        val model = intent.getParcelableExtra<FolderModel>("Model") ?: finish().let { return }
        mFolderModel = model

        topBar.setTitle(mFolderModel.name).setTextColor(Color.BLACK)
        val backButton = topBar.addLeftBackImageButton()
        backButton.setColorFilter(Color.BLACK)

        backButton.setOnClickListener {
            finish()
        }

        // The launcher is kept in a field so the top-bar add button can start the picker later.
        mPickerImg = registerForActivityResult(MediaPickerContract()) {

            //需判断是媒体选择
            if (it.isPicker) {
                lifecycleScope.launch {

                    showLoading("正在添加")

                    // This must match the path in loadImages so both read the same folder. For
                    // example, a folder named "Trip" gives "<imgPath>/Trip".
                    val path = App.getInstance().getImgPath() + '/' + mFolderModel.name

                    // Copying and listing run off the main thread, so the screen keeps answering.
                    val list = withContext(Dispatchers.IO) {
                        FileUtils.makeDirs(path)

                        it.data.forEach {

                            // The ".m" suffix is what the listing filter looks for. For example, a
                            // picked "a.jpg" becomes "<path>/a.jpg.m" and shows up in the grid.
                            FileUtils.copyFile(it.path, path + '/' + it.name + ".m")

                        }

                        File(path).list()
                    }

                    val imagePaths = ArrayList<String>()

                    // list is null when the folder cannot be listed. The adapter then gets an
                    // empty list and shows the empty view. A name is kept if it contains ".m"
                    // anywhere.
                    list?.onEach {
                        if (it.contains(".m"))
                            imagePaths.add("$path/$it")
                    }

                    hideLoading()


                    loadingView.hide()

                    // The empty view is set before the list, so an empty folder shows the "暂无图片"
                    // text rather than a blank grid.
                    mAdapter.setEmptyView(createEmptyView())

                    mAdapter.setList(imagePaths)


                }

            }
        }

        topBar.addRightImageButton(little.boss.album.R.mipmap.ic_home_add, little.boss.album.R.id.top_bar_right_image).setOnClickListener {

            // The picker lets the user choose up to 50 items at once.
            mPickerImg.launch(
                MediaPickerParameter().statusThemeDark().max(50)
            )

        }


        showAdsWithBanners(bannerView, bannerView2)


        mAdapter = AlbumAdapter()


        mAdapter.setOnItemClickListener { _, _, position ->

            ImgPreviewActivity.start(this, ArrayList(mAdapter.data), position)

        }

        mAdapter.setOnItemLongClickListener { _, _, position ->
            showDeleteDialog(mAdapter.getItem(position))

            // Returning true consumes the long press, so it is not also handled as a click.
            true
        }


        recycler_album.layoutManager = GridLayoutManager(mContext, 3)
        recycler_album.adapter = mAdapter

        // Without the permission, the folder is not read and the loading view shows its permission
        // prompt. The prompt's button opens the system settings page for that permission.
        if (XXPermissions.isGranted(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            loadImages()
        } else {
            loadingView.showPermission()

        }

        loadingView.setPermissionBtnClickListener {

            XXPermissions.startPermissionActivity(this)

        }

    }

    override fun refreshPage() {
        super.refreshPage()
        // Loading is repeated only if the permission is now granted, so returning without granting
        // it leaves the prompt in place.
        if (XXPermissions.isGranted(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            loadingView.showLoading()
            loadImages()
        }

    }

    /**
     * path is the full file path held by the adapter. The file is deleted first, and then the same
     * string is removed from the adapter's list.
     */
    private fun showDeleteDialog(path: String) {
        QMUIDialog.MessageDialogBuilder(mContext).run {
            setMessage("是否要删除此图片？")
            addAction("取消", DismissListener)
            addAction("确定", object : QMUIDialogAction.ActionListener {
                override fun onClick(dialog: QMUIDialog, index: Int) {
                    dialog.dismiss()
                    //删除文件 本地数据源
                    FileUtils.deleteFile(path)

                    //这里需要delete adapter 视图数据源
                    mAdapter.remove(path)

                    showTip(topBar, "删除成功")
                }
            })
            show()
        }
    }

    /**
     * This listener is shared by the cancel action and only closes the dialog.
     */
    private object DismissListener : QMUIDialogAction.ActionListener {
        override fun onClick(dialog: QMUIDialog, index: Int) {
            dialog.dismiss()
        }
    }

    private fun createEmptyView(): View {
        val textView = TextView(this)
        textView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        )
        textView.text = "暂无图片"
        textView.textSize = 28f
        textView.setTextColor(Color.GRAY)
        textView.gravity = Gravity.CENTER
        return textView
    }


    /**
     * The folder is listed on a plain background thread. imagePaths is filled completely before it
     * is handed to the UI thread, so the adapter only ever sees the finished list.
     */
    private fun loadImages() {
        val imagePaths = ArrayList<String>()
        thread {
            // 在子线程中执行文件操作
            val path = App.getInstance().getImgPath() + '/' + mFolderModel.name

            FileUtils.makeDirs(path)

            val list = File(path).list()

            list?.onEach {
                if (it.contains(".m"))
                    imagePaths.add("$path/$it")
            }

            // 切换到主线程更新UI
            runOnUiThread {


                loadingView.hide()

                mAdapter.setEmptyView(createEmptyView())

                mAdapter.setList(imagePaths)
            }
        }
    }


}
