/*
 * Base for lists that highlight one item. It keeps a single checked position, subclasses compare
 * it with getItemPosition(item) in convert to style that row, and setCheckedPosition redraws only
 * the old row and the new one.
 */
package com.bramerel.edit.lthree.adapter;

import androidx.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public abstract class BaseCheckPositionAdapter<T, VH extends BaseViewHolder> extends
        BaseQuickAdapter<T, VH> {
    /**
     * This is 0 unless a subclass sets it; several subclasses set -1 so that nothing starts
     * checked.
     */
    protected int checkedPosition;

    public BaseCheckPositionAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    public BaseCheckPositionAdapter(@LayoutRes int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    /**
     * Returns null for any position outside 0 to item count minus 1, for example -1 when nothing
     * is checked.
     */
    public T getCheckedItem() {
        return checkedPosition >= 0 && checkedPosition < getDefItemCount() ?
                getItem(checkedPosition) :
                null;
    }

    public int getCheckedPosition() {
        return this.checkedPosition;
    }

    /**
     * 是否修改了
     */
    public boolean setCheckedPosition(int position) {
        // Rejects the current position and any position past the last item. Negative values are
        // not rejected, so -1 clears the check.
        if (this.checkedPosition == position) {
            return false;
        } else if (position > getItemCount() - 1) {
            return false;
        } else {
            int oldCheckPos = this.checkedPosition;
            this.checkedPosition = position;
            notifyItemChanged(oldCheckPos);
            notifyItemChanged(this.checkedPosition);
            return true;
        }
    }

    /**
     * 是否修改了
     */
    public boolean setCheckedItem(T item) {
        // getItemPosition gives -1 for an item that is not in the list, so an unknown item clears
        // the check.
        return setCheckedPosition(getItemPosition(item));
    }
}
