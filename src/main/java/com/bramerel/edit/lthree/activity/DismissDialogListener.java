package com.bramerel.edit.lthree.activity;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.b;

/**
 * Stateless listener that only dismisses the dialog, so one shared instance serves every dialog.
 */
final
class DismissDialogListener implements b.b_2 {
    public static final DismissDialogListener instance = new DismissDialogListener();

    @Override
    public final void a(QMUIDialog dialog, int index) {
        dialog.dismiss();
    }
}
