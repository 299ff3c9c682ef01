package com.bramerel.edit.lthree.view;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.bramerel.edit.lthree.util.BitmapDecoder;
import com.bramerel.edit.lthree.util.PasswordStore;

import little.boss.album.R;

/**
 * The album home-screen widget: shows the photo picked on the home tab, kept under "img" in the
 * home tab's "zujian" store. A "CLICK" broadcast with a "path" extra shows a new photo.
 */
public class TestWidget extends AppWidgetProvider {

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        update(context, new PasswordStore(context, "zujian").getString("img", ""));
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        update(context, new PasswordStore(context, "zujian").getString("img", ""));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        if ("CLICK".equals(intent.getAction())) {
            update(context, intent.getStringExtra("path"));
        }
    }

    private void update(Context context, String path) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_album);
        android.graphics.Bitmap bitmap = BitmapDecoder.decode(path, 400, 400);
        if (bitmap != null) {
            views.setImageViewBitmap(R.id.iv_widget, bitmap);
        }
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        manager.updateAppWidget(new ComponentName(context, TestWidget.class), views);
    }
}
