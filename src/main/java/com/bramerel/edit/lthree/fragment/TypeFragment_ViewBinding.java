/*
 * Binds the list1 RecyclerView into TypeFragment's field and throws if the id is missing; unbind
 * does nothing.
 */
package com.bramerel.edit.lthree.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import little.boss.album.R;

public class TypeFragment_ViewBinding implements Unbinder {
    @UiThread
    public TypeFragment_ViewBinding(TypeFragment target, View source) {
        target.list1 = Utils.findRequiredViewAsType(source, R.id.list1, "field 'list1'", RecyclerView.class);
    }
    public void unbind() {
    }
}
