/*
 * Custom dislike dialog that the ad SDK shows for an express ad, listing the ad's feedback options
 * in the list view from dlg_dislike_custom. The constructor flattens nested options into one list,
 * and the adapter draws each option as a centered TextView. A tap dismisses the dialog and passes
 * the chosen FilterWord to the callback set by setCallback; AdManager uses that callback to empty
 * the ad container.
 */
package com.bramerel.edit.lthree.ad;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.PersonalizationPrompt;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;
import com.bytedance.sdk.openadsdk.dislike.TTDislikeListView;

import java.util.ArrayList;
import java.util.List;

import little.boss.album.R;

public class FilterDislikeDialog extends TTDislikeDialogAbstract {

    private FilterWordCallback callback;
    /**
     * Holds leaf options only, built once in the constructor; the adapter reads this list
     * directly.
     */
    final List<FilterWord> filterWords;
    final DislikeInfo info;
    final PersonalizationPrompt personalizationPrompt;

    public FilterDislikeDialog(@NonNull Context context, DislikeInfo info) {
        super(context);
        this.info = info;
        // info must be non-null, since its getters are called here.
        filterWords = flattenFilterWords(info.getFilterWords());
        personalizationPrompt = info.getPersonalizationPrompt();
    }

    /**
     * Works depth-first: an option with second-level options is replaced by its leaves. Example:
     * [A, B(B1, B2), C] becomes [A, B1, B2, C], and a null list gives an empty list.
     */
    private List<FilterWord> flattenFilterWords(List<FilterWord> filterWords) {
        List<FilterWord> fws = new ArrayList<>();
        if (filterWords != null) {
            for (FilterWord wd : filterWords) {
                if (wd.hasSecondOptions()) {
                    fws.addAll(flattenFilterWords(wd.getOptions()));
                } else {
                    fws.add(wd);
                }
            }
        }
        return fws;
    }

    public void setCallback(FilterWordCallback callback) {
        this.callback = callback;
    }

    public void setListener(DislikeListener listener) {
    }


    @Override
    public int getLayoutId() {
        //单独用来配置此dislike dialog的Layout资源ID
        return R.layout.dlg_dislike_custom;
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        //用来配置此dislike dialog的LayoutParams
        return null;
    }

    /**
     * These ids must exist in dlg_dislike_custom; onCreate looks up the same id to attach the
     * adapter.
     */
    @Override
    public int[] getTTDislikeListViewIds() {
        //此布局中页面中ListView的ID
        return new int[]{R.id.lv_dislike_custom};
    }

    class FilterWordAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return filterWords == null ? 0 : filterWords.size();
        }

        @Override
        public Object getItem(int position) {
            return filterWords == null ? null : filterWords.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FilterWord fw = (FilterWord) getItem(position);
            // A new TextView is made on every call, and convertView is not reused.
            TextView textView = new TextView(getContext());
            textView.setPadding(40, 40, 40, 40);
            textView.setTextColor(Color.BLACK);
            textView.setGravity(Gravity.CENTER);
            textView.setText(fw.getName());
            return textView;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TTDislikeListView lv = findViewById(R.id.lv_dislike_custom);
        lv.setAdapter(new FilterWordAdapter());
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The dialog is dismissed before the callback, so the callback runs with the
                // dialog already closed.
                FilterDislikeDialog.this.dismiss();
                if (callback != null) {
                    FilterWord wd = null;
                    // A failed lookup or cast is swallowed, and the callback gets null instead.
                    try {
                        wd = (FilterWord) parent.getAdapter().getItem(position);
                    } catch (Throwable ignore) {
                    }
                    callback.onFilterSelected(wd);
                }
            }
        });
    }

    public interface DislikeListener {
    }

    public interface FilterWordCallback {
        /**
         * wd may be null when the item lookup failed.
         */
        void onFilterSelected(FilterWord wd);
    }
}
