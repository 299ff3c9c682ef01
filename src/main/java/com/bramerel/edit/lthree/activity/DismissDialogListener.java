/*
 * A dialog action that only dismisses its own dialog; the one shared instance serves as a plain
 * cancel action, as in the delete prompt of the preview screen.
 */
package com.bramerel.edit.lthree.activity;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

final
class DismissDialogListener implements QMUIDialogAction.ActionListener {
    public static final DismissDialogListener instance = new DismissDialogListener();

    @Override
    public final void onClick(QMUIDialog dialog, int index) {
        dialog.dismiss();
    }
}
