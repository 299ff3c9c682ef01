/*
 * Shows a picture, lets the user pick a filter from six tabbed groups, previews it and saves the
 * result. initViews sets up the top bar and loads the bitmap into magic_image and image_original
 * at the same fitted size. It also builds two horizontal lists: a tab click swaps the filter list,
 * and a filter click records selectedIndex, then either applies the filter through onFilterChanged
 * or calls requestUnlock. Saving runs on a worker thread and returns to the UI thread to open the
 * save screen. The picture path travels in the "Picture" extra, which both launch and createIntent
 * set.
 */
package com.bramerel.edit.lthree.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.bramerel.edit.lthree.App
import com.bramerel.edit.lthree.adapter.ChoiceAdapter
import com.bramerel.edit.lthree.adapter.FilterAdapter
import com.bramerel.edit.lthree.stickers.ImageSaver
import com.zero.magicshow.a.b.a
import com.zero.magicshow.b.b.c.b
import kotlinx.android.synthetic.main.activity_ps_filter.*
import org.jetbrains.anko.startActivity
import kotlin.concurrent.thread

class PsFilterActivity : PsBaseActivity() {

    companion object Launcher {
        fun launch(context: Context?, picture: String) {
            context?.apply {
                startActivity<PsFilterActivity>("Picture" to picture)
            }
        }

        fun createIntent(context: Context?, picture: String): Intent {
            return Intent(context, PsFilterActivity::class.java)
                .apply {
                    putExtra("Picture", picture)
                }
        }
    }

    /**
     * -1 means no filter chosen yet. The index points into the slice the filter adapter currently
     * shows, not into the whole a.a, so position 2 under tab 1 is the eighth entry overall.
     */
    private var selectedIndex = -1


    private lateinit var mFilterAdapter: FilterAdapter
    private lateinit var choiceAdapter: ChoiceAdapter

    override fun getLayoutId(): Int {
        return little.boss.album.R.layout.activity_ps_filter
    }

    override fun initViews() {
        // An early return skips all setup, including creating both adapters.
        if (isInvalidState()) {
            return
        }

        topBar
            .setTitle("滤镜")

        topBar
            .addLeftImageButton(
                little.boss.album.R.mipmap.ic_ps_cancel,
                little.boss.album.R.id.top_bar_left_image
            )
            .setOnClickListener {
                finish()
            }

        topBar
            .addRightImageButton(
                little.boss.album.R.mipmap.ic_ps_sure,
                little.boss.album.R.id.top_bar_right_image
            )
            .setOnClickListener {
                this.saveFilteredImage()
            }

        loadPicture({ bitmap ->
            this.showPreviewBitmap(bitmap)
        }, {
            this.showTip(topBar, "图片错误")
        })

        mFilterAdapter = FilterAdapter()
        // Clicking the position that is already checked does nothing. Positions 0 to 3 are applied
        // at once; position 4 and above go to requestUnlock, which within a five-item tab is only
        // the last item.
        mFilterAdapter.setOnItemClickListener { _, _, i ->
            if (mFilterAdapter.checkedPosition == i) {
                return@setOnItemClickListener
            }
            this.selectedIndex = i
            // Only the first four filters are applied directly
            if (this.selectedIndex < 4) {
                this.onFilterChanged()
            } else {
                this.requestUnlock()
            }
        }
        recycler_filter.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        (recycler_filter.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        recycler_filter.adapter = mFilterAdapter


        val dataType = arrayOf(
            "热门", "甜美", "自然", "梦幻", "质感", "胶片"
        ).asList()
        choiceAdapter = ChoiceAdapter(dataType)
        tabList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        tabList.adapter = choiceAdapter
        // Tab i shows entries [5i, 5i+5) of a.a, so tab 2 shows entries 10 to 14, while tab 5
        // takes everything from 25 to the end. subList throws if a.a holds fewer entries than the
        // upper bound.
        choiceAdapter.setOnItemClickListener { _, _, i ->
            when (i) {
                0 -> {
                    mFilterAdapter.setList(a.a.toList().subList(0, 5))
                }
                1 -> {
                    mFilterAdapter.setList(a.a.toList().subList(5, 10))
                }
                2 -> {
                    mFilterAdapter.setList(a.a.toList().subList(10, 15))
                }
                3 -> {
                    mFilterAdapter.setList(a.a.toList().subList(15, 20))
                }
                4 -> {
                    mFilterAdapter.setList(a.a.toList().subList(20, 25))
                }
                5 -> {
                    mFilterAdapter.setList(a.a.toList().subList(25, a.a.toList().size))
                }
            }

            choiceAdapter.checkedPosition = i
        }

        showAdsWithBanners(adContainer, adContainerExtra)

    }

    override fun onFilterChanged() {
        super.onFilterChanged()
        // Posting runs the update on the UI thread, after the work already queued there.
        topBar.post {
            mFilterAdapter.checkedPosition = selectedIndex
            magic_image.setFilter(mFilterAdapter.getItem(selectedIndex))
        }
    }

    private fun saveFilteredImage() {
        // With no filter applied there is nothing new to save, so the screen just closes.
        if (magic_image.filterType == b.NONE) {
            finish()
            return
        }
        showLoading()
        // The save runs off the UI thread. magic_image.i() is called first, followed by a fixed
        // one-second sleep, before magic_image.bitmap is read and written to the cache path.
        thread {
            this.magic_image.i()
            Thread.sleep(1000L)
            val picture = ImageSaver.saveImage(mContext, magic_image.bitmap, App.getInstance().cacheTempPath)

            // Hiding the loader, opening PsSaveActivity with the saved path and finishing must
            // happen back on the main thread.
            runOnUiThread {
                this.hideLoading()
                PsSaveActivity.LAUNCHER.start(this.mContext, picture)
                this.finish()
            }

        }

    }

    // Fits the preview into fl_picture while keeping the bitmap's aspect ratio
    private fun showPreviewBitmap(bitmap: Bitmap) {
        magic_image.setZOrderOnTop(false)
        // Posting waits until fl_picture has been laid out, so its width and height are real
        // values.
        fl_picture.post {
            val matchParent = magic_image.layoutParams
            val imgScale = bitmap.width.toFloat() / bitmap.height
            val mScale = fl_picture.width.toFloat() / fl_picture.height
            // Example: a 2000x1000 bitmap (ratio 2.0) in a 1000x1500 frame (ratio 0.667) is
            // relatively wider, so it gets width 1000 and height 500. A 1000x2000 bitmap (ratio
            // 0.5) in the same frame gets height 1500 and width 750.
            if (imgScale > mScale) {
                matchParent.width = fl_picture.width
                matchParent.height = (fl_picture.width / imgScale).toInt()
            } else {
                matchParent.width = (fl_picture.height * imgScale).toInt()
                matchParent.height = fl_picture.height
            }
            magic_image.layoutParams = matchParent
            magic_image.setImageBitmap(bitmap)


            val imageBack = image_original.layoutParams //获取imageView自身的长宽布局参数
            // image_original copies magic_image's size so the two views overlap exactly.
            imageBack.width = matchParent.width
            imageBack.height = matchParent.height
            image_original.layoutParams = imageBack
            image_original.setImageBitmap(bitmap)
        }

    }
}
