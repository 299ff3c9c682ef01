// Stand-in for MagicShow (not served), a renderer: plain views that change the pixels they are
// asked to with plain pixel loops instead of GPU shaders.
package com.zero.magicshow.core.common;

import android.content.Context;

public final class AppContextHolder {
    public static Context context;
}
