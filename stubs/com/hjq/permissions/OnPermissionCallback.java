// Stand-in for XXPermissions (not served): checks and asks for permissions through the
// platform, MANAGE_EXTERNAL_STORAGE through its settings page.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    void onGranted(List<String> permissions, boolean allGranted);

    default void onDenied(List<String> permissions, boolean doNotAskAgain) {
    }
}
