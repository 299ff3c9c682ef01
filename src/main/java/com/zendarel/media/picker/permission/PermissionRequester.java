/*
 * Asks for a set of runtime permissions through XXPermissions. The caller's callback runs only
 * when every requested permission is granted. A partial grant or a denial instead shows a dialog
 * that offers to open the permission settings page for the list XXPermissions supplied.
 */
package com.zendarel.media.picker.permission;

import android.app.Activity;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.List;

public class PermissionRequester {
    public static void request(Activity activity, PermissionCallback callback, String... permissions) {
        XXPermissions request = XXPermissions.with(activity);
        request.permission(permissions);
        request.request(new OnPermissionCallback() {
            // The flag belongs to this one request, so at most one dialog appears even if both
            // onGranted with a partial grant and onDenied fire.
            boolean dialogShowed = false;

            @Override
            public void onGranted(List<String> permissions2, boolean isAll) {
                if (isAll) {
                    // A null callback is allowed; a full grant then does nothing.
                    if (callback != null) {
                        callback.onGranted();
                    }
                } else {
                    if (!dialogShowed) {
                        // Here permissions2 holds the permissions this callback reported, and that
                        // list is what the settings page is opened for.
                        showDeniedDialog(activity, permissions2);
                        dialogShowed = true;
                    }
                }
            }

            @Override
            public void onDenied(List<String> permissions, boolean isAll) {
                if (!dialogShowed) {
                    showDeniedDialog(activity, permissions);
                    dialogShowed = true;
                }
            }
        });
    }

    private static void showDeniedDialog(Activity activity, List<String> permissions) {
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(activity);
        builder.setMessage("未授予相关权限，功能无法正常使用，是否去授权？");
        // "否" only closes the dialog. "是" closes it and then opens the permission settings page
        // for the same list.
        builder.addAction("否", (dialog, index) -> dialog.dismiss());
        builder.addAction("是", (dialog, index) -> {
            dialog.dismiss();
            XXPermissions.startPermissionActivity(activity, permissions);
        });
        builder.show();
    }

    /**
     * Called once, and only when all requested permissions are granted.
     */
    public interface PermissionCallback {
        void onGranted();
    }
}
