/*
 * Wraps the picked list and the request code from the launch; a null list becomes an empty one, so
 * isPicker and getFirstPath need no null checks.
 */
package com.zendarel.media.picker.result;

import com.zendarel.media.picker.model.MediaModel;

import java.util.Collections;
import java.util.List;

/**
 * What the picker gave back: isPicker is false when the user left without picking.
 */
public class MediaPickerResult {
    private final List<MediaModel> data;
    private final int requestCode;

    public MediaPickerResult(List<MediaModel> data, int requestCode) {
        this.data = data == null ? Collections.emptyList() : data;
        this.requestCode = requestCode;
    }

    public boolean isPicker() {
        return !data.isEmpty();
    }

    public List<MediaModel> getData() {
        return data;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public String getFirstPath() {
        // Null when nothing was picked; otherwise the first item's path.
        return data.isEmpty() ? null : data.get(0).getPath();
    }
}
