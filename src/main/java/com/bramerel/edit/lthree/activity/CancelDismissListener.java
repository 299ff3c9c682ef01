/*
 * Dialog action that only dismisses the dialog it is pressed in. It holds no state, so
 * ShowActivity's delete prompt reuses the single INSTANCE for its cancel button.
 */
package com.bramerel.edit.lthree.activity;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

final class CancelDismissListener implements QMUIDialogAction.ActionListener {

  public static final CancelDismissListener INSTANCE = new CancelDismissListener();

  @Override
  public final void onClick(QMUIDialog dialog, int index) {
    dialog.dismiss();
  }
}
