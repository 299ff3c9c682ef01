/*
 * Lets the user tap a layout, then opens the media picker for at most that layout's area count and
 * adds each decoded photo to the puzzle view, which takes the edit view's place. Sure accepts only
 * a full puzzle, draws the puzzle view into a bitmap and hands it to save. No "Picture" extra is
 * needed.
 */
package com.bramerel.edit.lthree.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.edit.lthree.adapter.JigsawModelAdapter;
import com.bramerel.edit.lthree.util.BitmapDecoder;
import com.xiaopo.flying.puzzle.PuzzleLayout;
import com.xiaopo.flying.puzzle.PuzzleView;
import com.zendarel.media.picker.model.MediaModel;
import com.zendarel.media.picker.model.MediaPickerParameter;
import com.zendarel.media.picker.result.contract.MediaPickerContract;

import little.boss.album.R;

/**
 * Jigsaw editor: a chosen layout asks for as many photos as it has pieces and shows them in the
 * puzzle; sure saves the composed picture.
 */
public final class JigsawModelActivity extends PsEditActivity {
    private PuzzleView puzzleView;
    private PuzzleLayout puzzleLayout;
    /**
     * Photos actually added to the puzzle; a photo that fails to decode is not counted.
     */
    private int pieceCount;
    private ActivityResultLauncher<MediaPickerParameter> pickerLauncher;

    @Override
    protected String getEditTitle() {
        return "拼图";
    }

    /**
     * Skips the base check for a "Picture" extra, since this screen starts with no picture.
     */
    @Override
    protected boolean isInvalidState() {
        return false;
    }

    @Override
    protected void loadEditPicture() {
        // Nothing is loaded here; the puzzle view replaces the edit view.
        editView.setVisibility(View.GONE);
        puzzleView = findViewById(R.id.puzzle_view);
        puzzleView.setVisibility(View.VISIBLE);
        puzzleView.setNeedDrawLine(true);
        puzzleView.setNeedDrawOuterLine(true);
    }

    @Override
    protected void initTools() {
        // Registered inside onCreate through initViews, as result launchers have to be registered
        // before the activity starts.
        pickerLauncher = registerForActivityResult(new MediaPickerContract(), result -> {
            if (!result.isPicker()) {
                return;
            }
            // The layout is set afresh and the count restarts at 0 for each pick.
            puzzleView.setPuzzleLayout(puzzleLayout);
            pieceCount = 0;
            // Each photo is decoded to fit a square as wide as the screen.
            int size = getResources().getDisplayMetrics().widthPixels;
            for (MediaModel model : result.getData()) {
                Bitmap piece = BitmapDecoder.decode(model.getPath(), size, size);
                if (piece != null) {
                    puzzleView.addPiece(piece);
                    pieceCount++;
                }
            }
        });
        JigsawModelAdapter layoutAdapter = new JigsawModelAdapter();
        layoutAdapter.setOnItemClickListener((adapter, view, position) -> {
            layoutAdapter.setCheckedPosition(position);
            puzzleLayout = layoutAdapter.getItem(position);
            // The picker limit equals the area count, so a 4-area layout allows at most 4 photos.
            pickerLauncher.launch(new MediaPickerParameter().image().max(puzzleLayout.getAreaCount()));
        });
        RecyclerView tools = findViewById(R.id.recycler_tools);
        tools.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        tools.setAdapter(layoutAdapter);
    }

    /** Saves once every piece of the layout holds a photo. */
    @Override
    protected void onSure() {
        // With a 4-area layout and only 3 photos decoded, the tip asks for photos and nothing is
        // saved.
        if (puzzleLayout == null || pieceCount < puzzleLayout.getAreaCount()) {
            showTip(topBar, "请先选择拼图照片");
            return;
        }
        // The view is drawn on the main thread here, so the save thread only receives the finished
        // bitmap.
        Bitmap result = Bitmap.createBitmap(puzzleView.getWidth(), puzzleView.getHeight(), Bitmap.Config.ARGB_8888);
        puzzleView.draw(new Canvas(result));
        save(() -> result);
    }
}
