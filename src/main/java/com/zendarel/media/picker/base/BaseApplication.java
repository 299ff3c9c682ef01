package com.zendarel.media.picker.base;

import android.app.Application;

/**
 * Application base of apps that use the picker.
 */
public class BaseApplication extends Application {
}
