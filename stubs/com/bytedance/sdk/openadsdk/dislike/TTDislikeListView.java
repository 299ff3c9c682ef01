// Stand-in for the Pangle ad SDK (not served): no real ads, no server. Every load returns one
// blank ad, callbacks arrive on the main thread as the SDK's do.
package com.bytedance.sdk.openadsdk.dislike;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class TTDislikeListView extends ListView {
    public TTDislikeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
