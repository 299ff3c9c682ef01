/*
 * A tab fragment whose six buttons each record a choice in selectedIndex and then show an
 * interstitial ad; the chosen action is carried out later, in onAdClosed. Indexes 0 to 3 open
 * ImageActivity with that index, 4 opens ShowActivity, and 5 leads to AlbumPrivateActivity through
 * a password kept in a PasswordStore. If no password is stored, a set dialog asks for it twice.
 * Otherwise a check dialog asks for it and can switch to an update dialog, which needs the old
 * password before it saves a new one.
 */
package com.bramerel.edit.lthree.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bramerel.edit.lthree.activity.AlbumPrivateActivity;
import com.bramerel.edit.lthree.activity.ImageActivity;
import com.bramerel.edit.lthree.activity.ShowActivity;
import com.bramerel.edit.lthree.ad.AdFragment;
import com.bramerel.edit.lthree.util.PasswordStore;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import little.boss.album.R;

public class Tab2Frament extends AdFragment {
    /**
     * The store name and the key together locate the saved password, and changing either points
     * the fragment at a different stored entry.
     */
    private String storeName = "AlbumPrivate";
    private String passwordKey = "AlbumPrivate_Password";

    /**
     * Besides being a button, img1 is the view whose post() queues the action after an ad.
     */
    @BindView(R.id.img1)
    QMUIAlphaImageButton img1;
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;

    private PasswordStore store;
    /**
     * -1 means no pending choice; onClick sets 0 to 5, and onAdClosed reads the value and resets
     * it.
     */
    private int selectedIndex = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }

    @Override
    protected void initViews() {
        showBannerAd(flFeed);
        // The store is created here, so it exists before any click can reach case 5 in onAdClosed.
        store = new PasswordStore(activity, storeName);
    }

    @OnClick({R.id.img1, R.id.img2, R.id.img3, R.id.img4, R.id.make, R.id.space})
    public void onClick(View view) {
        // The button's id is turned into an index, and the ad is shown on every click whatever the
        // index.
        switch (view.getId()) {
            case R.id.img1:
                selectedIndex = 0;
                break;
            case R.id.img2:
                selectedIndex = 1;
                break;
            case R.id.img3:
                selectedIndex = 2;
                break;
            case R.id.img4:
                selectedIndex = 3;
                break;
            case R.id.make:
                selectedIndex = 4;
                break;
            case R.id.space:
                selectedIndex = 5;
                break;
            default:
                break;
        }
        showInterstitialAd();
    }

    @Override
    protected void onAdClosed() {
        // The work is posted to the view's message queue, so navigation starts after the current
        // callback has returned.
        img1.post(() -> {
            if (selectedIndex != -1) {
                switch (selectedIndex) {
                    case 4:
                        startActivity(new Intent(activity, ShowActivity.class));
                        break;
                    case 5:
                        // The empty default makes "no stored password" the same as an empty stored
                        // value, which opens the set dialog.
                        String pwd = store.getString(passwordKey, "");
                        if (!pwd.isEmpty()) {
                            showCheckPasswordDialog(pwd);
                        } else {
                            showSetPasswordDialog();
                        }
                        break;
                    default:
                        // Indexes 0 to 3 are passed to ImageActivity unchanged.
                        ImageActivity.start(activity, selectedIndex);
                        break;
                }
            }
            // The index is reset even when nothing ran, so a later ad close does nothing until the
            // next click.
            selectedIndex = -1;
        });
    }

    private void showSetPasswordDialog() {
        Dialog dlg = new Dialog(activity, R.style.CustomDialog);
        // Back presses and outside taps are ignored, so only the dialog's own buttons close it;
        // the other two dialogs do the same.
        dlg.setCancelable(false);
        dlg.setCanceledOnTouchOutside(false);
        dlg.setContentView(R.layout.dialog_album_private_set_password);
        dlg.findViewById(R.id.qtv_set_password_cancel).setOnClickListener(v -> dlg.dismiss());
        EditText pwd1 = dlg.findViewById(R.id.et_set_password1);
        EditText pwd2 = dlg.findViewById(R.id.et_set_password2);
        dlg.findViewById(R.id.qtv_set_password_sure).setOnClickListener(v -> saveNewPassword(pwd1, pwd2, dlg, v));
        dlg.show();
    }

    private void showCheckPasswordDialog(String pwd) {
        Dialog dlg = new Dialog(activity, R.style.CustomDialog);
        dlg.setCancelable(false);
        dlg.setCanceledOnTouchOutside(false);
        dlg.setContentView(R.layout.dialog_album_private_check_password);
        dlg.findViewById(R.id.qtv_check_password_update).setOnClickListener(v -> onUpdatePasswordClicked(dlg, pwd, v));
        dlg.findViewById(R.id.qtv_check_password_cancel).setOnClickListener(v -> dlg.dismiss());
        EditText et_check_password = dlg.findViewById(R.id.et_check_password);
        dlg.findViewById(R.id.qtv_check_password_sure).setOnClickListener(v -> verifyPassword(et_check_password, pwd, dlg, v));
        dlg.show();
    }

    private void showUpdatePasswordDialog(String pwd) {
        Dialog dlg = new Dialog(activity, R.style.CustomDialog);
        dlg.setCancelable(false);
        dlg.setCanceledOnTouchOutside(false);
        dlg.setContentView(R.layout.dialog_album_private_update_password);
        dlg.findViewById(R.id.qtv_update_password_cancel).setOnClickListener(v -> dlg.dismiss());
        EditText et_oldpwd = dlg.findViewById(R.id.et_update_password);
        EditText et_pwd1 = dlg.findViewById(R.id.et_update_password1);
        EditText et_pwd2 = dlg.findViewById(R.id.et_update_password2);
        dlg.findViewById(R.id.qtv_update_password_sure).setOnClickListener(v -> resetPassword(et_oldpwd, et_pwd1, pwd, et_pwd2, dlg, v));
        dlg.show();
    }

    /**
     * Only the first field is checked for emptiness, and the two fields are compared before
     * trimming: "ab " and "ab " match and save "ab", while "ab" and "ab " are reported as a
     * mismatch. On success the dialog closes and AlbumPrivateActivity opens; on any failure a
     * toast is shown and the dialog stays open.
     */
    private void saveNewPassword(EditText pwd1, EditText pwd2, Dialog dlg, View v) {
        String password1 = pwd1.getText().toString();
        String msg;
        if (password1.isEmpty()) {
            msg = "请输入密码！";
        } else if (password1.equals(pwd2.getText().toString())) {
            // Stored trimmed, as the checks compare the trimmed input.
            store.putString(passwordKey, password1.trim());
            showToast("密码设置成功~");
            dlg.dismiss();
            startActivity(new Intent(activity, AlbumPrivateActivity.class));
            return;
        } else {
            msg = "两次输入的密码不一致！";
        }
        showToast(msg);
    }

    /**
     * The empty check runs on the raw text, but the comparison uses the trimmed text: with "ab"
     * stored, the input " ab " trims to "ab" and opens AlbumPrivateActivity.
     */
    private void verifyPassword(EditText pwd, String pwdStore, Dialog dlg, View v) {
        String input = pwd.getText().toString();
        String msg;
        if (input.isEmpty()) {
            msg = "请输入密码！";
        } else if (input.trim().equals(pwdStore)) {
            dlg.dismiss();
            startActivity(new Intent(activity, AlbumPrivateActivity.class));
            return;
        } else {
            msg = "密码不正确！";
        }
        showToast(msg);
    }

    /**
     * Checks run in this order: old password empty, old password wrong, new password empty, then
     * the trimmed new password against the raw confirmation. New "cd " with confirmation "cd"
     * saves "cd", while new "cd" with confirmation "cd " is a mismatch. Success only saves and
     * closes the dialog; it does not open the private album.
     */
    private void resetPassword(EditText etOld, EditText pwd1, String pwdStore, EditText pwd2, Dialog dlg, View v) {
        String password = etOld.getText().toString();
        String msg;
        if (password.isEmpty()) {
            msg = "请输入老密码！";
        } else if (!password.trim().equals(pwdStore)) {
            msg = "密码不正确！";
        } else if (pwd1.getText().toString().isEmpty()) {
            msg = "请输入新密码！";
        } else if (pwd1.getText().toString().trim().equals(pwd2.getText().toString())) {
            store.putString(passwordKey, pwd1.getText().toString().trim());
            showToast("密码重置成功~");
            dlg.dismiss();
            return;
        } else {
            msg = "两次输入的密码不一致！";
        }
        showToast(msg);
    }

    private void onUpdatePasswordClicked(Dialog dlg, String pwd, View v) {
        // The check dialog is closed first, so only the update dialog is on screen, and it gets
        // the same stored value to check against.
        dlg.dismiss();
        showUpdatePasswordDialog(pwd);
    }
}
