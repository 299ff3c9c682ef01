/*
 * Builds lists of asset URIs for the four wallpaper categories, each getter passing its category
 * name to category.
 */
package com.bramerel.edit.lthree.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * The wallpaper categories: pictures shipped in the app's assets.
 */
public class ImageModel {
    private static List<String> category(String name) {
        List<String> list = new ArrayList<>();
        // Three pictures per category, numbered from 1: category("scenery") gives scenery1.png to
        // scenery3.png under the asset wallpaper folder.
        for (int i = 1; i <= 3; i++) {
            list.add("file:///android_asset/wallpaper/" + name + i + ".png");
        }
        return list;
    }

    public static List<String> getDatas() {
        return category("scenery");
    }

    public static List<String> getDatas2() {
        return category("portrait");
    }

    public static List<String> getDatas3() {
        return category("cartoon");
    }

    public static List<String> getDatas4() {
        return category("dynamic");
    }
}
