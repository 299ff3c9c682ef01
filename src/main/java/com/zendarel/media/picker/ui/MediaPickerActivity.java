/*
 * Reads the MediaPickerParameter from the launch Intent, asks for read permission when needed,
 * then loads image rows, plus video rows unless only images were asked for, from the media store
 * on a background thread. Images come first and videos after, each set sorted by date added,
 * newest first. Ticking keeps an ordered list of picked items whose position shows on each cell,
 * and confirm returns that list as EXTRA_RESULT with RESULT_OK.
 */
package com.zendarel.media.picker.ui;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.hjq.permissions.XXPermissions;
import com.zendarel.media.picker.model.MediaModel;
import com.zendarel.media.picker.model.MediaPickerParameter;
import com.zendarel.media.picker.permission.PermissionRequester;
import com.zendarel.media.picker.widget.LoadingView;

import java.util.ArrayList;
import java.util.List;

import little.boss.album.R;

/**
 * The picker screen: the device's photos (and videos, unless only images were asked for), newest
 * first; the user ticks up to max of them and confirms.
 */
public class MediaPickerActivity extends AppCompatActivity {
    public static final String EXTRA_PARAMETER = "picker_parameter";
    public static final String EXTRA_RESULT = "picker_result";

    private MediaPickerParameter parameter;
    private final List<MediaModel> media = new ArrayList<>();
    private final ArrayList<MediaModel> picked = new ArrayList<>();
    private LoadingView loadingView;
    private TextView confirm;
    private RecyclerView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A missing parameter falls back to the defaults: all media, max 1.
        parameter = (MediaPickerParameter) getIntent().getSerializableExtra(EXTRA_PARAMETER);
        if (parameter == null) {
            parameter = new MediaPickerParameter();
        }
        // setTheme has to come before super.onCreate and setContentView to take effect on this
        // screen.
        setTheme(parameter.isStatusThemeDark() ? R.style.PickerTheme_Dark : R.style.PickerTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media_picker);
        findViewById(R.id.tv_picker_back).setOnClickListener(v -> finish());
        confirm = findViewById(R.id.tv_picker_confirm);
        confirm.setOnClickListener(v -> {
            // picked is an ArrayList, so it goes into the Intent as a Serializable; confirming
            // with nothing ticked returns an empty list.
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_RESULT, picked));
            finish();
        });
        loadingView = findViewById(R.id.picker_loading);
        list = findViewById(R.id.recycler_picker);
        list.setLayoutManager(new GridLayoutManager(this, 4));
        list.setAdapter(new MediaAdapter());
        // Shows the starting count, zero picked, against max.
        updateConfirm();
        String[] permissions = readPermissions();
        if (XXPermissions.isGranted(this, permissions)) {
            load();
        } else {
            loadingView.showPermission();
            // The permission button hands load to PermissionRequester as its callback.
            loadingView.setPermissionBtnClickListener(v -> PermissionRequester.request(this, this::load, permissions));
        }
    }

    private String[] readPermissions() {
        if (parameter.isImageOnly()) {
            return new String[]{Manifest.permission.READ_MEDIA_IMAGES};
        }
        return new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};
    }

    private void load() {
        loadingView.showLoading();
        // The queries run off the main thread; only the list swap and the adapter refresh go back
        // onto it, so media is changed only on the UI thread.
        new Thread(() -> {
            List<MediaModel> found = query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            if (!parameter.isImageOnly()) {
                // Videos are appended after all images, so the combined list is ordered within
                // each set, not across both.
                found.addAll(query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI));
            }
            runOnUiThread(() -> {
                media.clear();
                media.addAll(found);
                list.getAdapter().notifyDataSetChanged();
                loadingView.hide();
            });
        }).start();
    }

    private List<MediaModel> query(Uri uri) {
        List<MediaModel> found = new ArrayList<>();
        String[] columns = {MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.SIZE,
                MediaStore.MediaColumns.WIDTH, MediaStore.MediaColumns.HEIGHT};
        // Sorted by DATE_ADDED descending; the column indexes below follow the order of columns: 0
        // path, 1 name, 2 size, 3 width, 4 height.
        try (Cursor cursor = getContentResolver().query(uri, columns, null, null, MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            // A null cursor yields an empty list.
            while (cursor != null && cursor.moveToNext()) {
                found.add(new MediaModel(cursor.getString(0), cursor.getString(1), cursor.getLong(2), cursor.getInt(3), cursor.getInt(4)));
            }
        }
        return found;
    }

    private void toggle(MediaModel model) {
        // contains and remove compare with equals, which MediaModel inherits from Object, so a
        // match is the same instance taken from media.
        if (picked.contains(model)) {
            picked.remove(model);
        } else if (picked.size() < parameter.getMax()) {
            picked.add(model);
        }
        updateConfirm();
        // Refreshes every cell, because removing one item shifts the numbers shown on the others.
        list.getAdapter().notifyDataSetChanged();
    }

    private void updateConfirm() {
        confirm.setText(getString(R.string.picker_confirm, picked.size(), parameter.getMax()));
    }

    private class MediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = getLayoutInflater().inflate(R.layout.item_media_picker, parent, false);
            // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            MediaModel model = media.get(position);
            Glide.with(holder.itemView).load(model.getPath()).into((ImageView) holder.itemView.findViewById(R.id.iv_media));
            TextView check = holder.itemView.findViewById(R.id.tv_check);
            int index = picked.indexOf(model);
            // Shows the pick order counted from 1; an unpicked cell gets empty text and a
            // translucent white background.
            check.setText(index < 0 ? "" : String.valueOf(index + 1));
            check.setBackgroundColor(index < 0 ? 0x66FFFFFF : Color.parseColor("#4E58F5"));
            holder.itemView.setOnClickListener(v -> toggle(model));
        }

        @Override
        public int getItemCount() {
            return media.size();
        }
    }
}
