package com.bramerel.edit.lthree.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.TextView;

import little.boss.album.R;

/**
 * The first-launch privacy dialog. Accepting is remembered, so the dialog shows only until the
 * user has accepted once.
 */
public class PrivacyDialog {
    private static final String STORE = "privacy";
    private static final String KEY_AGREED = "agreed";

    public interface OnClickBottomListener {
        void onNegtiveClick();

        void onPositiveClick();
    }

    /**
     * Returns true when the dialog is shown; false when the user accepted before.
     */
    public static boolean showPrivacy(Activity activity, OnClickBottomListener listener) {
        SharedPreferences preferences = activity.getSharedPreferences(STORE, Context.MODE_PRIVATE);
        if (preferences.getBoolean(KEY_AGREED, false)) {
            return false;
        }
        Dialog dialog = new Dialog(activity, R.style.CustomDialog);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_privacy);
        TextView negative = dialog.findViewById(R.id.tv_negative);
        TextView positive = dialog.findViewById(R.id.tv_positive);
        negative.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onNegtiveClick();
        });
        positive.setOnClickListener(v -> {
            preferences.edit().putBoolean(KEY_AGREED, true).apply();
            dialog.dismiss();
            listener.onPositiveClick();
        });
        dialog.show();
        return true;
    }
}
