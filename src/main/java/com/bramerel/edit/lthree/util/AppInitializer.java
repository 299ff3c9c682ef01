package com.bramerel.edit.lthree.util;

import com.bramerel.edit.lthree.App;

/**
 * Start-up work for the app: makes sure the album and temp folders exist before any screen saves
 * into them.
 */
public class AppInitializer {
    public static void init(App app) {
        app.getImgPath();
        app.getCacheTempPath();
    }
}
