/*
 * Sets the top bar title, shows a banner in flFeed, and lays out a five-column grid of icons above
 * a vertical list of every video. A tap on an icon stores its position in pendingTab, and a tap on
 * a video stores it in selectedVideo; either tap then shows an interstitial ad. onAdClosed acts on
 * the stored choice and clears both.
 */
package com.bramerel.edit.lthree.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.bramerel.edit.lthree.activity.SimplePlayer;
import com.bramerel.edit.lthree.activity.VideoActivity;
import com.bramerel.edit.lthree.ad.AdFragment;
import com.bramerel.edit.lthree.adapter.TabAdapter;
import com.bramerel.edit.lthree.adapter.VideoAdapter;
import com.bramerel.edit.lthree.decoration.GridSpaceItemDecoration;
import com.bramerel.edit.lthree.entity.VideoModel;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.Arrays;

import little.boss.album.R;

public class VideoFrament extends AdFragment {

    @BindView(R.id.list1)
    RecyclerView list1;

    @BindView(R.id.tabList)
    RecyclerView tabList;

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;

    @BindView(R.id.fl_feed)
    FrameLayout flFeed;

    private TabAdapter tabAdapter;
    private VideoAdapter videoAdapter;

    /**
     * The array order sets each icon's position, and that position is what VideoActivity.start
     * receives.
     */
    private Integer[] tabIcons = {
            R.mipmap.c_btn04,
            R.mipmap.c_btn01,
            R.mipmap.c_btn03,
            R.mipmap.c_btn02,
            R.mipmap.c_btn05
    };

    private VideoModel selectedVideo;
    /**
     * -1 means no icon is waiting.
     */
    private int pendingTab = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("视频教学");
        showBannerAd(flFeed);
        setupTabRecyclerView();
        setupVideoRecyclerView();
    }

    private void setupTabRecyclerView() {
        tabList.setLayoutManager(new GridLayoutManager(getContext(), 5));
        tabList.addItemDecoration(new GridSpaceItemDecoration(5, QMUIDisplayHelper.dp2px(getContext(), 0), QMUIDisplayHelper.dp2px(getContext(), 9)));
        tabAdapter = new TabAdapter(Arrays.asList(tabIcons));
        tabList.setAdapter(tabAdapter);
        tabAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                pendingTab = position;
                showInterstitialAd();
            }
        });
    }

    private void setupVideoRecyclerView() {
        list1.setLayoutManager(new LinearLayoutManager(getContext()));
        videoAdapter = new VideoAdapter(VideoModel.getVideos());
        list1.setAdapter(videoAdapter);

        videoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                selectedVideo = videoAdapter.getItem(position);
                showInterstitialAd();
            }
        });
    }

    @Override
    protected void onAdClosed() {
        list1.post(() -> {
            // A stored video wins over a stored icon: an icon tap followed by a video tap before
            // the ad closes plays the video and drops the icon.
            if (selectedVideo != null) {
                SimplePlayer.startPlayer(getContext(), selectedVideo.title, selectedVideo.url);
            } else if (pendingTab != -1) {
                VideoActivity.start(activity, pendingTab);
            }
            // Both are cleared each time, so every ad close acts on at most one choice.
            pendingTab = -1;
            selectedVideo = null;
        });
    }
}
