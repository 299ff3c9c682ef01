package com.bramerel.edit.lthree.stickers;

import android.content.Context;
import android.graphics.Bitmap;

import com.bramerel.edit.lthree.util.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Writes edited pictures as PNG files, so a cut-out keeps its transparent parts.
 */
public class ImageSaver {
    public static String createFileName() {
        return "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date()) + ".png";
    }

    /**
     * Returns the saved file's path, or null when it could not be written.
     */
    public static String saveImage(Context context, Bitmap bitmap, String dir) {
        FileUtils.makeDirs(dir);
        File file = new File(dir, createFileName());
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
