// Stand-in for MagicShow (not served), a renderer: plain views that change the pixels they are
// asked to with plain pixel loops instead of GPU shaders.
package com.zero.magicshow.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.zero.magicshow.b.b.c.b;

/** Shows the picture with the chosen filter. */
public class MagicImageView extends ImageView {
    private Bitmap original;
    private Bitmap filtered;
    private b filterType = b.NONE;

    public MagicImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        original = bitmap;
        i();
    }

    public void setFilter(b type) {
        filterType = type;
        i();
    }

    public b getFilterType() {
        return filterType;
    }

    /** Renders the picture with the current filter. */
    public void i() {
        if (original != null) {
            filtered = com.zero.magicshow.a.b.b.apply(original, filterType);
            post(() -> super.setImageBitmap(filtered));
        }
    }

    public Bitmap getBitmap() {
        return filtered;
    }

    public void setZOrderOnTop(boolean onTop) {
    }
}
