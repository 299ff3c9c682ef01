// Stand-in for MagicShow (not served), a renderer: plain views that change the pixels they are
// asked to with plain pixel loops instead of GPU shaders.
// All filter types in list order; the real name of this class is not known.
package com.zero.magicshow.a.b;

import com.zero.magicshow.b.b.c.b;

public final class a {
    public static final b[] a = b.values();
}
