/*
 * Lists tutorial videos in a RecyclerView and plays the tapped one. start() puts an int "type"
 * extra in the Intent. initViews reads that extra (default 0), sets the top bar title and fills a
 * VideoAdapter from the matching VideoModel list, then wires item taps to SimplePlayer. Views come
 * from ButterKnife bindings, and ad loading is handed to AdActivity through showAdsWithBanners
 * with the two banner containers.
 */
package com.bramerel.edit.lthree.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.bramerel.edit.lthree.ad.AdActivity;
import com.bramerel.edit.lthree.adapter.VideoAdapter;
import com.bramerel.edit.lthree.entity.VideoModel;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import little.boss.album.R;

public class VideoActivity extends AdActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.list1)
    RecyclerView list1;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    private VideoAdapter adapter;
    private VideoModel selectedVideo;

    /**
     * type picks the tutorial list in initViews. Values 0 to 4 are handled; any other value
     * leaves the title unset and the list empty.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, VideoActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video;
    }

    @Override
    protected void initViews() {
        topBar.addLeftBackImageButton().setOnClickListener(v -> onBackClicked(v));
        list1.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter starts with null data; the list for the chosen type is appended with addData
        // before the adapter is attached to the RecyclerView.
        adapter = new VideoAdapter(null);
        // A missing extra yields 0, so an Intent without a type shows the first list. Example:
        // type 3 passes the 0, 1 and 2 checks and loads getVideos4.
        int intExtra = getIntent().getIntExtra("type", 0);
        if (intExtra != 0) {
            if (intExtra != 1) {
                if (intExtra != 2) {
                    if (intExtra != 3) {
                        if (intExtra == 4) {
                            topBar.setTitle("涂鸦教学");
                            adapter.addData(VideoModel.getVideos5());
                        }
                    } else {
                        topBar.setTitle("抠图教学");
                        adapter.addData(VideoModel.getVideos4());
                    }
                } else {
                    topBar.setTitle("裁剪教学");
                    adapter.addData(VideoModel.getVideos3());
                }
            } else {
                topBar.setTitle("拼图教学");
                adapter.addData(VideoModel.getVideos2());
            }
        } else {
            topBar.setTitle("滤镜教学");
            adapter.addData(VideoModel.getVideos1());
        }
        list1.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                    // The tapped item is kept in selectedVideo, and its title and url are handed
                    // to SimplePlayer.startPlayer.
                    selectedVideo = adapter.getItem(i);
                    SimplePlayer.startPlayer(mContext, selectedVideo.title, selectedVideo.url);
                }
            });

        // bannerView2 is looked up directly rather than bound. AdActivity decides whether anything
        // loads, based on the shared gap since the last ad request.
        showAdsWithBanners(bannerView, findViewById(R.id.bannerView2));
    }

    private void onBackClicked(View v) {
        finish();
    }
}
