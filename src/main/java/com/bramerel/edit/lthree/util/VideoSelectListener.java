/*
 * Single-method callback that takes one VideoModel.
 */
package com.bramerel.edit.lthree.util;

import com.bramerel.edit.lthree.entity.VideoModel;

public interface VideoSelectListener {
    void onVideoSelected(VideoModel video);
}
