/*
 * Immutable record of one media item's path, display name, size in bytes and pixel dimensions,
 * Serializable so a list of them can travel in an Intent extra.
 */
package com.zendarel.media.picker.model;

import java.io.Serializable;

/**
 * One photo or video of the device's media store.
 */
public class MediaModel implements Serializable {
    /**
     * Equality is not overridden, so list lookups such as contains and indexOf match only the same
     * instance.
     */
    private final String path;
    private final String name;
    private final long size;
    private final int width;
    private final int height;

    public MediaModel(String path, String name, long size, int width, int height) {
        this.path = path;
        this.name = name;
        this.size = size;
        this.width = width;
        this.height = height;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    public long getSize() {
        return size;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
