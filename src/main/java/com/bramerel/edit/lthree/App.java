/*
 * Sets up process-wide state when the application is created and builds the directory paths other
 * code asks for. onCreate stores this object in a static field and then runs the startup calls in
 * a fixed order. The path getters are the other half: each one joins a base directory with fixed
 * segments, passes the result to FileUtils.checkDir, and logs the path together with whatever
 * string checkDir returns. getCacheTempPath reads the static instance, so it needs onCreate to
 * have run first.
 */
package com.bramerel.edit.lthree;

import android.annotation.SuppressLint;
import android.os.Environment;
import android.util.Log;

import com.zendarel.media.picker.base.BaseApplication;
import com.bramerel.edit.lthree.ad.AdConfig;
import com.bramerel.edit.lthree.util.FileUtils;
import com.bramerel.edit.lthree.util.AppInitializer;
import com.umeng.commonsdk.UMConfigure;
import com.zero.magicshow.core.common.AppContextHolder;

import org.litepal.LitePal;
import little.boss.album.R;

@SuppressLint("SdCardPath")
public class App extends BaseApplication {
    private static final String TAG = App.class.getSimpleName();
    /**
     * Assigned only in onCreate, so getInstance() returns null until the application has been
     * created.
     */
    private static App instance;

    public String getImgPath() {
        // The result is the public Pictures directory, a slash, and the text of R.string.app_name.
        // checkDir is called inside the log call, so it runs on every call to this getter, and the
        // string it returns is appended to the log line.
        String imgPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/" + getText(R.string.app_name);
        logAll("getImgPath(): ", imgPath, FileUtils.checkDir(imgPath));
        return imgPath;
    }

    public String getPrivatePath() {
        // Same base as getImgPath() with "/p" added, so this directory sits one level inside the
        // image directory.
        String private_path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/" + getText(R.string.app_name) + "/p";
        logAll("getPrivatePath(): ", private_path, FileUtils.checkDir(private_path));
        return private_path;
    }

    public String getImgParentPath() {
        // The bare public Pictures directory, which is the parent of the two paths above.
        String imgParentPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath();
        logAll("getImgParentPath(): ", imgParentPath, FileUtils.checkDir(imgParentPath));
        return imgParentPath;
    }

    public String getCacheTempPath() {
        // Built by hand from the package name and not from a Context directory API. It goes
        // through the static instance, so calling it before onCreate has set instance throws a
        // NullPointerException.
        String cachePath = "/data/data/" + instance.getPackageName() + "/cache/temp";
        logAll("getCacheTempPath(): ", cachePath, FileUtils.checkDir(cachePath));
        return cachePath;
    }

    /**
     * Joins the parts with no separator. A null array or no arguments logs an empty message. A
     * null element is appended as the text "null" by StringBuilder.append(String).
     */
    private void logAll(String... str) {
        StringBuilder sb = new StringBuilder();
        if (str != null && str.length > 0) {
            for (String s : str) {
                sb.append(s);
            }
        }
        Log.d(TAG, sb.toString());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the initializers below, so any code they reach that calls getInstance()
        // already gets this object.
        instance = this;
        AppInitializer.init(this);
        initLitePal();
        // Pre-initializes the analytics SDK with the key from AdConfig and the channel string
        // resource.
        UMConfigure.preInit(this, AdConfig.appKey, getString(R.string.channel));
        // Set last, so this holder is only filled once the earlier initializers have returned.
        AppContextHolder.context = this;
    }

    public static App getInstance() {
        return instance;
    }

    /**
     * 初始化轻量级数据库
     */
    private void initLitePal() {
        LitePal.initialize(this);
    }
}
