package com.zendarel.media.picker.util;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.provider.MediaStore;

import java.io.File;

/**
 * Media store helpers.
 */
public class MediaStoreUtils {
    /**
     * Removes a photo from the media store and from storage.
     */
    public static void delete(Context context, String path) {
        context.getContentResolver().delete(MediaStore.Files.getContentUri("external"),
                MediaStore.MediaColumns.DATA + " = ?", new String[]{path});
        new File(path).delete();
    }

    /**
     * Scans a new file into the media store.
     */
    public static void scan(Context context, String path) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }
}
