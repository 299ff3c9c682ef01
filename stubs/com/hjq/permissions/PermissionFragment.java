// Stand-in for XXPermissions (not served): checks and asks for permissions through the
// platform, MANAGE_EXTERNAL_STORAGE through its settings page.
package com.hjq.permissions;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/** Asks for the permissions once it is attached, reports to the callback and removes itself. */
public final class PermissionFragment extends Fragment {
    List<String> permissions;
    OnPermissionCallback callback;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (permissions.contains(Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            startActivityForResult(XXPermissions.storageSettings(requireContext()), 1);
        } else {
            requestPermissions(permissions.toArray(new String[0]), 2);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        report();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] names, @NonNull int[] results) {
        report();
    }

    private void report() {
        List<String> denied = XXPermissions.denied(requireContext(), permissions);
        List<String> granted = new ArrayList<>(permissions);
        granted.removeAll(denied);
        if (!granted.isEmpty()) {
            callback.onGranted(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            // This stub always passes false for doNotAskAgain, while XXPermissions reports true
            // when a denied permission can no longer be requested.
            callback.onDenied(denied, false);
        }
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }
}
