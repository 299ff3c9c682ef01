/*
 * Builds the main screen, which needs its steps in order. initViews first adds four icon-and-text
 * tabs to a QMUITabSegment. It then fills a non-swipeable QMUIViewPager with four fragments in the
 * same order, links the tab bar to the pager, and finally starts ads. Tab i and page i match only
 * because both lists are built in the same order. Ads are skipped entirely when
 * AdConfig.adsDisabled is set. Otherwise a banner is always shown, and adMode 2 also loads a
 * full-screen ad through AdManager. The three view fields are filled by MainActivity_ViewBinding.
 */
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
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;

import java.util.ArrayList;
import java.util.List;

import little.boss.album.R;

public class MainActivity extends AdActivity {

    /**
     * The order of this list is the page order, and it must match the order in which initTabs adds
     * tabs. The same list object is handed to FragmentsAdapter.
     */
    private ArrayList<BaseFragment> fragments;

    @BindView(R.id.pager)
    QMUIViewPager viewPager;
    @BindView(R.id.tabs)
    QMUITabSegment tabSegment;

    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    /**
     * Serves pages straight from the list it was given: the page count is the list size, and each
     * position returns the fragment at that index. The list is held by reference, not copied.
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
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews() {
        // Replaces the default window transition with the fade animations as the screen's views
        // are set up.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        // initTabs runs before initPager, so all four tabs are already added when
        // tabSegment.setupWithViewPager(viewPager, false) is called.
        initTabs();
        initPager();
        initAds();
    }

    private void initPager() {
        fragments = new ArrayList<>();
        fragments.add(new HomeFrament());
        fragments.add(new Tab2Frament());
        fragments.add(new VideoFrament());
        fragments.add(new SettingFragment());
        viewPager.setAdapter(new FragmentsAdapter(getSupportFragmentManager(), fragments));
        // With swiping off, the page only changes through the tab bar.
        viewPager.setSwipeable(false);
        // Passing false keeps the tabs built in initTabs instead of taking titles from the
        // adapter, which defines no page titles.
        tabSegment.setupWithViewPager(viewPager, false);
    }

    private void initTabs() {
        // One object from tabSegment.tabBuilder() is reused for all four tabs. The calls before the first
        // group run once and are not repeated per tab.
        QMUITabBuilder tab = tabSegment.tabBuilder();
        // These settings run once and apply to every tab built below: bold text, no icon scaling
        // when selected, and 12sp text in both states, converted to pixels for this display.
        tab.setTypeface(null, Typeface.DEFAULT_BOLD);
        tab.setSelectedIconScale(1.0f);
        tab.setTextSize(QMUIDisplayHelper.sp2px(this, 12), QMUIDisplayHelper.sp2px(this, 12));
        tab.setDynamicChangeIconColor(false);

        // The drawables and text are passed again before every build(this) call, because the same
        // object is reused.
        tab.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_nor));
        tab.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_sel));
        tab.setText("首页");
        tab.setDynamicChangeIconColor(false);
        tab.skinChangeWithTintColor(false);
        QMUITab tabIn = tab.build(this);

        tab.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_nor));
        tab.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_sel));
        tab.setText("相册");
        tab.setDynamicChangeIconColor(false);
        tab.skinChangeWithTintColor(false);
        QMUITab tabIn2 = tab.build(this);

        tab.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3_nor));
        tab.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3_sel));
        tab.setText("教学");
        tab.setDynamicChangeIconColor(false);
        tab.skinChangeWithTintColor(false);
        QMUITab tabIn3 = tab.build(this);

        tab.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab5_nor));
        tab.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab5_sel));
        tab.setText("我的");
        tab.setDynamicChangeIconColor(false);
        tab.skinChangeWithTintColor(false);
        QMUITab tabIn4 = tab.build(this);

        // The tabs are added in the same order as the fragments in initPager. notifyDataChanged
        // then redraws the segment with all four tabs.
        tabSegment.addTab(tabIn);
        tabSegment.addTab(tabIn2);
        tabSegment.addTab(tabIn3);
        tabSegment.addTab(tabIn4);
        tabSegment.notifyDataChanged();
    }

    private void initAds() {
        // Returning here skips both the full-screen ad and the banner.
        if (AdConfig.adsDisabled) return;

        // Only adMode 2 loads a full-screen ad. Every other mode goes straight to the banner.
        if (AdConfig.adMode == 2) {
            AdManager adManager = AdManager.getInstance();
            // The activity is handed to the singleton before the load call.
            adManager.setActivity(this);
            adManager.loadFullScreenAd(false);
        }

        // Reached for every ad mode once ads are enabled.
        showAdsWithBanner(bannerView);
    }
}
