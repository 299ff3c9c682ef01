package com.bramerel.edit.lthree;

import android.graphics.Typeface;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.bramerel.edit.lthree.ad.AdActivity;
import com.bramerel.edit.lthree.ad.AdConfig;
import com.bramerel.edit.lthree.ad.AdManager;
import com.bramerel.edit.lthree.base.BaseFragment;
import com.bramerel.edit.lthree.fragment.HomeFrament;
import com.bramerel.edit.lthree.fragment.SettingFragment;
import com.bramerel.edit.lthree.fragment.Tab2Frament;
import com.bramerel.edit.lthree.fragment.VideoFrament;
import com.qmuiteam.qmui.g.f_2;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.qmuiteam.qmui.widget.tab.c;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import little.boss.album.R;

/**
 * Main screen with four tabs over four fragments in a non-swipeable pager, plus banner and
 * full-screen ads unless ads are disabled.
 */
public class MainActivity extends AdActivity {

    private ArrayList<BaseFragment> fragments;

    @BindView(R.id.pager)
    QMUIViewPager viewPager;
    @BindView(R.id.tabs)
    QMUITabSegment tabSegment;

    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    public MainActivity() {
        new HashMap<>();
    }

    /**
     * Pages come straight from the given list, so the count and order follow it. A position
     * outside 0..size-1 throws IndexOutOfBoundsException.
     */
    private class FragmentsAdapter extends FragmentPagerAdapter {
        private List<BaseFragment> fragments;

        public FragmentsAdapter(@NonNull FragmentManager fm, List<BaseFragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void init() {
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        // initTabs runs before initPager, so all four tabs are already added when
        // tabSegment.M(viewPager, false) is called.
        initTabs();
        initPager();
        initAds();
    }

    private void initPager() {
        fragments = new ArrayList<>();
        // Kept in the same order as the tabs in initTabs: "首页", "相册", "教学", "我的".
        fragments.add(new HomeFrament());
        fragments.add(new Tab2Frament());
        fragments.add(new VideoFrament());
        fragments.add(new SettingFragment());
        viewPager.setAdapter(new FragmentsAdapter(getSupportFragmentManager(), fragments));
        viewPager.setSwipeable(false);
        tabSegment.M(viewPager, false);
    }

    private void initTabs() {
        // One object from tabSegment.G() is reused for all four tabs. The calls before the first
        // group run once and are not repeated per tab.
        c tab = tabSegment.G();
        tab.j(null, Typeface.DEFAULT_BOLD);
        tab.g(1.0f);
        tab.i(f_2.l(this, 12), f_2.l(this, 12));
        tab.b(false);

        // The drawables and text are passed again before every a(this) call, because the same
        // object is reused.
        tab.e(ContextCompat.getDrawable(this, R.mipmap.tab1_nor));
        tab.f(ContextCompat.getDrawable(this, R.mipmap.tab1_sel));
        tab.h("首页");
        tab.b(false);
        tab.k(false);
        com.qmuiteam.qmui.widget.tab.a tabIn = tab.a(this);

        tab.e(ContextCompat.getDrawable(this, R.mipmap.tab2_nor));
        tab.f(ContextCompat.getDrawable(this, R.mipmap.tab2_sel));
        tab.h("相册");
        tab.b(false);
        tab.k(false);
        com.qmuiteam.qmui.widget.tab.a tabIn2 = tab.a(this);

        tab.e(ContextCompat.getDrawable(this, R.mipmap.tab3_nor));
        tab.f(ContextCompat.getDrawable(this, R.mipmap.tab3_sel));
        tab.h("教学");
        tab.b(false);
        tab.k(false);
        com.qmuiteam.qmui.widget.tab.a tabIn3 = tab.a(this);

        tab.e(ContextCompat.getDrawable(this, R.mipmap.tab5_nor));
        tab.f(ContextCompat.getDrawable(this, R.mipmap.tab5_sel));
        tab.h("我的");
        tab.b(false);
        tab.k(false);
        com.qmuiteam.qmui.widget.tab.a tabIn4 = tab.a(this);

        // Added in the same order as the fragments in initPager.
        tabSegment.p(tabIn);
        tabSegment.p(tabIn2);
        tabSegment.p(tabIn3);
        tabSegment.p(tabIn4);
        tabSegment.A();
    }

    private void initAds() {
        // When ads are off, neither the full-screen ad nor the banner is set up.
        if (AdConfig.adsDisabled) return;

        // Mode 2 also loads a full-screen ad, with the activity set before loading. Every enabled
        // mode shows the banner.
        if (AdConfig.adMode == 2) {
            AdManager adManager = AdManager.getInstance();
            adManager.setActivity(this);
            adManager.loadFullScreenAd(false);
        }

        showAdsWithBanner(bannerView);
    }
}
