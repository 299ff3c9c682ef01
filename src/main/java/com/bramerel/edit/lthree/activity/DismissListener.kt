package com.bramerel.edit.lthree.activity

import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.b

/**
 * Shared action for cancel buttons that only closes the dialog.
 */
internal object DismissListener : b.b_2 {
    override fun a(dialog: QMUIDialog, index: Int) {
        dialog.dismiss()
    }
}
