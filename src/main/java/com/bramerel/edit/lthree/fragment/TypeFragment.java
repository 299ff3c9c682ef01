/*
 * Shows one slice of VideoModel.getVideos() as a two-column grid and passes a tapped video to a
 * VideoSelectListener. newInstance stores the slice number as the "type" argument and sets the
 * listener directly. initViews reads the type back, builds the grid and adapter, and falls back to
 * the parent fragment as listener when none was set.
 */
package com.bramerel.edit.lthree.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.bramerel.edit.lthree.ad.AdFragment;
import com.bramerel.edit.lthree.adapter.TypeAdapter;
import com.bramerel.edit.lthree.util.VideoSelectListener;
import com.bramerel.edit.lthree.decoration.GridSpaceItemDecoration;
import com.bramerel.edit.lthree.entity.VideoModel;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.List;

import little.boss.album.R;

public class TypeFragment extends AdFragment {

    @BindView(R.id.list1)
    RecyclerView list1;

    private VideoModel selectedVideo;
    private TypeAdapter adapter;
    private VideoSelectListener listener;

    /**
     * The type goes into the arguments Bundle, which is kept with the fragment, while the listener
     * is only a plain field.
     */
    public static TypeFragment newInstance(int type, VideoSelectListener listener) {
        TypeFragment fragment = new TypeFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        fragment.setListener(listener);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_type;
    }

    @Override
    protected void initViews() {
        // If the "type" key is absent, getInt gives 0, and 0 falls to the default slice.
        int type = getArguments().getInt("type");
        // A fragment the fragment manager restores was not built by newInstance; its host tab
        // fragment is the listener.
        if (listener == null && getParentFragment() instanceof VideoSelectListener) {
            listener = (VideoSelectListener) getParentFragment();
        }
        list1.setLayoutManager(new GridLayoutManager(getContext(), 2));
        list1.addItemDecoration(new GridSpaceItemDecoration(2, QMUIDisplayHelper.dp2px(getContext(), 13), QMUIDisplayHelper.dp2px(getContext(), 16)));
        // The adapter starts with no list, and the slice is then added through addData.
        adapter = new TypeAdapter(null);
        adapter.addData(getVideosByType(type));
        list1.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The fragment's adapter field is named in full because the callback's own
                // parameter is also called adapter.
                selectedVideo = TypeFragment.this.adapter.getItem(position);
                // Without a listener a tap only records the video.
                if (listener != null) {
                    listener.onVideoSelected(selectedVideo);
                }
            }
        });
    }

    /**
     * subList's end index is exclusive: type 1 gives items 30 to 49 (twenty videos), type 2 gives
     * 0 to 9, type 3 gives 10 to 19, and any other value gives 20 to 29. Type 1 needs at least 50
     * videos, or subList throws.
     */
    public List<VideoModel> getVideosByType(int type) {
        switch (type) {
            case 1:
                return VideoModel.getVideos().subList(30, 50);
            case 2:
                return VideoModel.getVideos().subList(0, 10);
            case 3:
                return VideoModel.getVideos().subList(10, 20);
            default:
                return VideoModel.getVideos().subList(20, 30);
        }
    }

    public void setListener(VideoSelectListener listener) {
        this.listener = listener;
    }
}
