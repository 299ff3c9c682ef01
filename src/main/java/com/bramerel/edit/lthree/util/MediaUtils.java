/*
 * Two one-shot actions on a saved picture file: set it as the wallpaper, or hand it to another app
 * through the share chooser.
 */
package com.bramerel.edit.lthree.util;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;

public class MediaUtils {
    /**
     * Sets the picture as the wallpaper.
     */
    public static void applyImage(Context context, String path) {
        try {
            // The file is decoded at full size, and only an IOException from setBitmap leads to
            // the failure toast.
            WallpaperManager.getInstance(context).setBitmap(BitmapFactory.decodeFile(path));
            Toast.makeText(context, "设置成功", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            Toast.makeText(context, "设置失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens the share sheet for the picture through the app's FileProvider.
     */
    public static void shareImage(Context context, String path) {
        // The authority is the package name plus .fileprovider, which has to match the provider
        // declared for the app.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(path));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Lets the receiving app read the content URI without holding a storage permission of its
        // own.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(intent, "分享");
        // Needed because the context passed in may not be an Activity.
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }
}
