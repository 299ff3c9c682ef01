/*
 * A shared dialog action that only dismisses its dialog, used as the cancel action in
 * showDeleteDialog.
 */
package com.bramerel.edit.lthree.activity

import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction

internal object DismissListener : QMUIDialogAction.ActionListener {
    override fun onClick(dialog: QMUIDialog, index: Int) {
        dialog.dismiss()
    }
}
