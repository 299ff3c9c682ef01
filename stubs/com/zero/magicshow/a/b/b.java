// Stand-in for MagicShow (not served), a renderer: plain views that change the pixels they are
// asked to with plain pixel loops instead of GPU shaders.
// A filter type's thumbnail and name, and its colour change; the real name is not known.
package com.zero.magicshow.a.b;

import android.graphics.Bitmap;

public final class b {
    public static int c(com.zero.magicshow.b.b.c.b type) {
        return android.R.drawable.ic_menu_gallery;
    }

    public static String b(com.zero.magicshow.b.b.c.b type) {
        return type == com.zero.magicshow.b.b.c.b.NONE ? "原图" : "滤镜" + type.ordinal();
    }

    /** Applies the filter: a tint that differs per type, mixed with the picture's grey level. */
    public static Bitmap apply(Bitmap source, com.zero.magicshow.b.b.c.b type) {
        Bitmap result = source.copy(Bitmap.Config.ARGB_8888, true);
        if (type == com.zero.magicshow.b.b.c.b.NONE) {
            return result;
        }
        int k = type.ordinal();
        int tintR = (k * 97) % 256;
        int tintG = (k * 53 + 80) % 256;
        int tintB = (k * 29 + 160) % 256;
        int width = result.getWidth();
        int height = result.getHeight();
        int[] pixels = new int[width * height];
        result.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            int grey = (((p >> 16) & 0xff) * 30 + ((p >> 8) & 0xff) * 59 + (p & 0xff) * 11) / 100;
            int r = (grey * 2 + tintR) / 3;
            int g = (grey * 2 + tintG) / 3;
            int bl = (grey * 2 + tintB) / 3;
            pixels[i] = (p & 0xff000000) | (r << 16) | (g << 8) | bl;
        }
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }
}
