/*
 * Robolectric tests that walk the video tab from the main screen through the category lists to the
 * player, then check the player's back handling and a standalone lesson fragment. Robolectric only
 * records the activities that are started, so each tap's intent is read back with
 * getNextStartedActivity, checked, and then launched by hand. The expected counts, titles and URLs
 * follow the order of VideoModel.getVideos().
 */
package com.bramerel.edit.lthree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.edit.lthree.activity.SimplePlayer;
import com.bramerel.edit.lthree.activity.VideoActivity;
import com.bramerel.edit.lthree.entity.VideoModel;
import com.bramerel.edit.lthree.fragment.TabFrament;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import little.boss.album.R;

/** The video tab: categories, lessons and the player. */
@RunWith(RobolectricTestRunner.class)
public class VideoTest {
    @Rule
    public final org.junit.rules.ExternalResource launch = TestSupport.launchRule();
    @Before
    public void setUp() {
        // ShadowMediaPlayer rejects a data source that has no registered MediaInfo, so the first
        // lesson's URL is registered with a 1000 ms duration and no preparation delay;
        // backLeavesFullScreenFirst plays exactly that lesson.
        org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(
                org.robolectric.RuntimeEnvironment.getApplication(), android.net.Uri.parse(VideoModel.getVideos().get(0).url)),
                new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    @Test
    public void categoriesOpenTheirListsAndALessonReachesThePlayer() {
        // Pager index 2 is the video page. Switching without smooth scrolling and then idling the
        // main looper lets its fragment build and fill its lists before they are read.
        MainActivity main = TestSupport.launch(MainActivity.class, new Intent());
        ((com.qmuiteam.qmui.widget.QMUIViewPager) main.findViewById(R.id.pager)).setCurrentItem(2, false);
        ShadowLooper.idleMainLooper();
        assertEquals(50, ((RecyclerView) main.findViewById(R.id.list1)).getAdapter().getItemCount());
        // Titles are listed in the order of tabList positions 0 to 4. Position i must send its
        // index as the "type" extra, and the -1 default would show that the extra is missing.
        String[] titles = {"滤镜教学", "拼图教学", "裁剪教学", "抠图教学", "涂鸦教学"};
        for (int i = 0; i < 5; i++) {
            TestSupport.tap(main, R.id.tabList, i);
            Intent category = shadowOf(main).getNextStartedActivity();
            assertEquals(i, category.getIntExtra("type", -1));
            VideoActivity videos = TestSupport.launch(VideoActivity.class, category);
            assertEquals(titles[i], ((QMUITopBarLayout) videos.findViewById(R.id.topbar)).getTitleView().getText().toString());
            RecyclerView list = videos.findViewById(R.id.list1);
            assertEquals(10, list.getAdapter().getItemCount());
            // The first lesson title of category i must begin with the first two characters of
            // titles[i].
            assertTrue(((VideoModel) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getItem(0)).title.startsWith(titles[i].substring(0, 2)));
        }

        // Position 3 of the main list must open VideoModel.getVideos().get(3), which ties this
        // list to the start of the shared video list. The URL is passed under the "rawId" key.
        TestSupport.tap(main, R.id.list1, 3);
        Intent play = shadowOf(main).getNextStartedActivity();
        VideoModel lesson = VideoModel.getVideos().get(3);
        assertEquals(SimplePlayer.class.getName(), play.getComponent().getClassName());
        assertEquals(lesson.title, play.getStringExtra("title"));
        assertEquals(lesson.url, play.getStringExtra("rawId"));
        SimplePlayer player = TestSupport.launch(SimplePlayer.class, play);
        assertEquals(lesson.title, ((QMUITopBarLayout) player.findViewById(R.id.topbar)).getTitleView().getText().toString());
    }

    @Test
    public void backLeavesFullScreenFirst() {
        VideoModel lesson = VideoModel.getVideos().get(0);
        SimplePlayer player = TestSupport.launch(SimplePlayer.class, new Intent().putExtra("title", lesson.title).putExtra("rawId", lesson.url));
        NiceVideoPlayer video = player.findViewById(R.id.video_player);
        TestSupport.findByText(video, "全屏").performClick();
        assertTrue(video.isFullScreen());
        // The first back press only leaves full screen and keeps the activity alive. Only the
        // second press finishes it.
        player.onBackPressed();
        assertFalse(video.isFullScreen());
        assertFalse(player.isFinishing());
        player.onBackPressed();
        assertTrue(player.isFinishing());
    }

    @Test
    public void tabbedListsPlayALessonAfterTheAdAlsoWhenRestored() {
        org.robolectric.android.controller.ActivityController<AppCompatActivity> controller =
                org.robolectric.Robolectric.buildActivity(AppCompatActivity.class).setup();
        // The fragment is hosted in a bare AppCompatActivity. commitNow adds it synchronously, so
        // its views exist before the looper is idled.
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new TabFrament()).commitNow();
        ShadowLooper.idleMainLooper();
        RecyclerView lessons = controller.get().findViewById(R.id.list1);
        assertEquals(20, lessons.getAdapter().getItemCount());
        TestSupport.tap(controller.get(), R.id.list1, 0);
        Intent play = shadowOf(controller.get()).getNextStartedActivity();
        // Position 0 here maps to index 30 of the shared list, and position 1 after the rotation
        // maps to index 31, so the restored fragment must keep the same offset.
        assertEquals(VideoModel.getVideos().get(30).title, play.getStringExtra("title"));

        // A rotation restores the lesson lists through the fragment manager.
        controller.recreate();
        ShadowLooper.idleMainLooper();
        TestSupport.tap(controller.get(), R.id.list1, 1);
        assertEquals(VideoModel.getVideos().get(31).title, shadowOf(controller.get()).getNextStartedActivity().getStringExtra("title"));
        controller.destroy();
    }
}
