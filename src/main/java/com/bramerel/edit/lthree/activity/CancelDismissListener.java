package com.bramerel.edit.lthree.activity;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.b;

/**
 * Stateless listener that only dismisses the dialog. One shared instance serves every cancel
 * button.
 */
final class CancelDismissListener implements b.b_2 {

  public static final CancelDismissListener INSTANCE = new CancelDismissListener();

  @Override
  public final void a(QMUIDialog dialog, int index) {
    dialog.dismiss();
  }
}
