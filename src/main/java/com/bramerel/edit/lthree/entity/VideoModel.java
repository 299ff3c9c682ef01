/*
 * Generates the lesson list in memory: fifty entries cycling through five topics, all pointing at
 * one bundled video, with one cover per topic. The per-topic getters rebuild the full list and
 * filter it by title prefix.
 */
package com.bramerel.edit.lthree.entity;

import java.util.ArrayList;
import java.util.List;

import little.boss.album.R;

/**
 * The video lessons. Every lesson plays the short video shipped in res/raw.
 */
public class VideoModel {
    /**
     * A resource URI built from the package name and the raw resource id.
     */
    private static final String VIDEO = "android.resource://little.boss.album/" + R.raw.lesson;
    private static final String[] TOPICS = {"滤镜", "拼图", "裁剪", "抠图", "涂鸦"};
    private static final int[] COVERS = {R.mipmap.cover1, R.mipmap.cover2, R.mipmap.cover3, R.mipmap.cover4, R.mipmap.cover5};

    public String title;
    public String url;
    public int img;

    public VideoModel(String title, String url, int img) {
        this.title = title;
        this.url = url;
        this.img = img;
    }

    /**
     * Fifty lessons, ten for each topic in turn.
     */
    public static List<VideoModel> getVideos() {
        List<VideoModel> list = new ArrayList<>();
        for (int i = 0; i < 50; i++) {
            // Topic and cover both follow i % 5 and the lesson number follows i / 5 + 1, so i = 7
            // gives TOPICS[2] and COVERS[2] with lesson number 2.
            list.add(new VideoModel(TOPICS[i % 5] + "教学第" + (i / 5 + 1) + "课", VIDEO, COVERS[i % 5]));
        }
        return list;
    }

    private static List<VideoModel> topic(int index) {
        List<VideoModel> list = new ArrayList<>();
        for (VideoModel video : getVideos()) {
            // Matches on the start of the title, so each topic yields its ten lessons in lesson
            // order.
            if (video.title.startsWith(TOPICS[index])) {
                list.add(video);
            }
        }
        return list;
    }

    public static List<VideoModel> getVideos1() {
        return topic(0);
    }

    public static List<VideoModel> getVideos2() {
        return topic(1);
    }

    public static List<VideoModel> getVideos3() {
        return topic(2);
    }

    public static List<VideoModel> getVideos4() {
        return topic(3);
    }

    public static List<VideoModel> getVideos5() {
        return topic(4);
    }
}
