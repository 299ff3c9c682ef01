/*
 * A frame that covers a list with one of two inflated panels: a loading panel, or a
 * storage-permission panel holding a button. showLoading and showPermission both make the frame
 * visible and show exactly one panel. hide only collapses the frame and leaves the panels as they
 * were, so the next show call sets both panels again.
 */
package com.zendarel.media.picker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import little.boss.album.R;

/**
 * Covers a list while it loads, or asks for the storage permission; hidden once the list is
 * shown.
 */
public class LoadingView extends FrameLayout {
    private final View loading;
    private final View permission;
    private final View permissionButton;

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_loading, this, true);
        loading = findViewById(R.id.layout_loading);
        permission = findViewById(R.id.layout_permission);
        permissionButton = findViewById(R.id.btn_permission);
        // The cover starts visible in the loading state, so it shows from inflation until a caller
        // hides it or asks for the permission.
        showLoading();
    }

    public void showLoading() {
        setVisibility(VISIBLE);
        loading.setVisibility(VISIBLE);
        permission.setVisibility(GONE);
    }

    public void showPermission() {
        setVisibility(VISIBLE);
        loading.setVisibility(GONE);
        permission.setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    public void setPermissionBtnClickListener(View.OnClickListener listener) {
        permissionButton.setOnClickListener(listener);
    }
}
