package com.bramerel.edit.lthree.adapter;

import com.bramerel.edit.lthree.entity.VideoModel;

import java.util.List;

/**
 * Lesson rows: the lesson cards of TypeAdapter in a list.
 */
public class VideoAdapter extends TypeAdapter {
    public VideoAdapter(List<VideoModel> data) {
        super(data);
    }
}
