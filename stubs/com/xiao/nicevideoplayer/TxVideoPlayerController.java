// Stand-in for NiceVideoPlayer (not served): a MediaPlayer on a TextureView, with a simple
// controller (title, play/pause) and full screen inside the activity window.
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/**
 * This stub has only a title and play/pause and full-screen labels, whereas
 * TxVideoPlayerController also shows a cover image, a seek bar, times, and loading and error
 * states.
 */
public class TxVideoPlayerController extends NiceVideoPlayerController {
    private final TextView title;
    private final TextView playPause;
    private final TextView fullScreen;

    public TxVideoPlayerController(Context context) {
        super(context);
        title = new TextView(context);
        title.setTextColor(Color.WHITE);
        title.setPadding(24, 16, 24, 16);
        addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        playPause = new TextView(context);
        playPause.setText("暂停");
        playPause.setTextColor(Color.WHITE);
        playPause.setPadding(24, 16, 24, 16);
        playPause.setOnClickListener(v -> {
            if (player.isPlaying()) {
                player.pause();
                playPause.setText("播放");
            } else {
                player.restart();
                playPause.setText("暂停");
            }
        });
        addView(playPause, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START));
        fullScreen = new TextView(context);
        fullScreen.setText("全屏");
        fullScreen.setTextColor(Color.WHITE);
        fullScreen.setPadding(24, 16, 24, 16);
        fullScreen.setOnClickListener(v -> {
            if (player.isFullScreen()) {
                player.exitFullScreen();
            } else {
                player.enterFullScreen();
            }
        });
        addView(fullScreen, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
    }

    public void setTitle(String text) {
        title.setText(text);
    }
}
