package com.zendarel.media.picker.b;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.provider.MediaStore;

import java.io.File;

/**
 * Media store helpers.
 */
public class c {
    /**
     * Removes a photo from the media store and from storage.
     */
    public static void c(Context context, String path) {
        context.getContentResolver().delete(MediaStore.Files.getContentUri("external"),
                MediaStore.MediaColumns.DATA + " = ?", new String[]{path});
        new File(path).delete();
    }

    /**
     * Scans a new file into the media store.
     */
    public static void j(Context context, String path) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }
}
