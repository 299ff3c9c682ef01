// Stand-in for MagicShow (not served), a renderer: plain views that change the pixels they are
// asked to with plain pixel loops instead of GPU shaders.
// The filter types; the real name of this class is not known, so it keeps the callers' name.
package com.zero.magicshow.b.b.c;

public enum b {
    NONE, F1, F2, F3, F4, F5, F6, F7, F8, F9, F10, F11, F12, F13, F14, F15, F16, F17, F18, F19, F20,
    F21, F22, F23, F24, F25, F26, F27, F28, F29
}
