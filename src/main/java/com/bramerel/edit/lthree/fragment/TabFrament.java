/*
 * Shows a horizontal row of four title buttons above a pager of four TypeFragment pages that
 * cannot be swiped. Tapping a title highlights it in the BtnAdapter and moves the pager to the
 * page at the same position. Each page reports a chosen video back here as a VideoSelectListener.
 * The video is kept in selectedVideo, an interstitial ad is shown, and onAdClosed starts
 * SimplePlayer with the video's title and url, then clears it.
 */
package com.bramerel.edit.lthree.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bramerel.edit.lthree.activity.SimplePlayer;
import com.bramerel.edit.lthree.ad.AdFragment;
import com.bramerel.edit.lthree.adapter.BtnAdapter;
import com.bramerel.edit.lthree.util.VideoSelectListener;
import com.bramerel.edit.lthree.base.BaseFragment;
import com.bramerel.edit.lthree.entity.VideoModel;
import com.qmuiteam.qmui.widget.QMUIViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import little.boss.album.R;

public class TabFrament extends AdFragment implements VideoSelectListener {
    @BindView(R.id.tabList)
    RecyclerView btnList;

    @BindView(R.id.pager)
    QMUIViewPager pager;

    /**
     * Title position i matches pager page i, which shows TypeFragment type i + 1.
     */
    private String[] titles = {"全部", "自拍技巧", "人物拍照", "风景拍摄"};
    private ArrayList<BaseFragment> fragments;

    private int selectedTab = -1;

    private BtnAdapter btnAdapter;
    private VideoModel selectedVideo;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab;
    }

    @Override
    protected void initViews() {
        setupPager();
        setupTabRecyclerView();
    }

    private void setupPager() {
        fragments = new ArrayList<>();
        // The type numbers 1 to 4 select the video slices in TypeFragment.getVideosByType.
        fragments.add(TypeFragment.newInstance(1, this));
        fragments.add(TypeFragment.newInstance(2, this));
        fragments.add(TypeFragment.newInstance(3, this));
        fragments.add(TypeFragment.newInstance(4, this));

        // The child fragment manager is used because the pages live inside this fragment.
        pager.setAdapter(new TabPagerAdapter(getChildFragmentManager(), fragments));
        // With swiping off, the page changes only through title taps, which keeps the highlighted
        // title and the visible page in step.
        pager.setSwipeable(false);
    }

    private void setupTabRecyclerView() {
        btnAdapter = new BtnAdapter(Arrays.asList(titles));
        btnList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        btnList.setAdapter(btnAdapter);
        btnAdapter.setOnItemClickListener((adapter, view, position) -> onTabClick(adapter, view, position));
    }

    private void onTabClick(BaseQuickAdapter adapter, View view, int position) {
        btnAdapter.setSelectedPosition(position);
        selectedTab = position;
        switch (position) {
            case 0:
                // Passing false switches the page without the scroll animation.
                pager.setCurrentItem(0, false);
                break;
            case 1:
                pager.setCurrentItem(1, false);
                break;
            case 2:
                pager.setCurrentItem(2, false);
                break;
            case 3:
                pager.setCurrentItem(3, false);
                break;
        }
    }

    /**
     * Returns the instances already in the list instead of building new ones.
     */
    private class TabPagerAdapter extends FragmentPagerAdapter {
        private List<BaseFragment> fragments;

        public TabPagerAdapter(@NonNull FragmentManager fragmentManager, List<BaseFragment> fragments) {
            super(fragmentManager);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }
    }

    @Override
    public void onVideoSelected(VideoModel video) {
        selectedVideo = video;
        showInterstitialAd();
    }

    @Override
    protected void onAdClosed() {
        btnList.post(() -> {
            // The null check means an ad closing with no chosen video starts nothing.
            if (selectedVideo != null) {
                SimplePlayer.startPlayer(activity, selectedVideo.title, selectedVideo.url);
            }
            selectedVideo = null;
        });
    }
}
