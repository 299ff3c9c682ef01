package com.zendarel.media.picker.model;

import java.io.Serializable;

/**
 * What the picker is asked for: images only or all media, how many, and a request code that comes
 * back with the result.
 */
public class MediaPickerParameter implements Serializable {
    private boolean imageOnly;
    private int max = 1;
    private int requestCode = -1;
    private boolean statusThemeDark;

    public MediaPickerParameter image() {
        imageOnly = true;
        return this;
    }

    public MediaPickerParameter max(int max) {
        this.max = max;
        return this;
    }

    public MediaPickerParameter requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public MediaPickerParameter statusThemeDark() {
        statusThemeDark = true;
        return this;
    }

    public boolean isImageOnly() {
        return imageOnly;
    }

    public int getMax() {
        return max;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public boolean isStatusThemeDark() {
        return statusThemeDark;
    }
}
