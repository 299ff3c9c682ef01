// Stand-in for the puzzle library (not served): layouts as fractions of a square, and a view
// that draws one picture into each area.
package com.xiaopo.flying.puzzle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class PuzzleView extends View {
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Bitmap> pieces = new ArrayList<>();
    private PuzzleLayout puzzleLayout;
    private boolean needDrawLine;
    private boolean needDrawOuterLine;

    public PuzzleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setColor(Color.WHITE);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(4);
    }

    public void setNeedDrawLine(boolean needDrawLine) {
        this.needDrawLine = needDrawLine;
        invalidate();
    }

    public void setNeedDrawOuterLine(boolean needDrawOuterLine) {
        this.needDrawOuterLine = needDrawOuterLine;
        invalidate();
    }

    /**
     * This stub has no touch handling, so the flag only changes the enabled state, whereas the
     * library's PuzzleView lets the user move, zoom and swap pieces while touch is on.
     */
    public void setTouchEnable(boolean touchEnable) {
        setEnabled(touchEnable);
    }

    public void setPuzzleLayout(PuzzleLayout puzzleLayout) {
        this.puzzleLayout = puzzleLayout;
        pieces.clear();
        invalidate();
    }

    /** Fills the next empty area with the picture. */
    public void addPiece(Bitmap piece) {
        pieces.add(piece);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (puzzleLayout == null) {
            return;
        }
        int width = getWidth();
        int height = getHeight();
        for (int i = 0; i < puzzleLayout.getAreaCount(); i++) {
            RectF fraction = puzzleLayout.getArea(i);
            RectF area = new RectF(fraction.left * width, fraction.top * height, fraction.right * width, fraction.bottom * height);
            if (i < pieces.size()) {
                drawCentreCrop(canvas, pieces.get(i), area);
            }
            if (needDrawLine) {
                canvas.drawRect(area, linePaint);
            }
        }
        if (needDrawOuterLine) {
            canvas.drawRect(0, 0, width, height, linePaint);
        }
    }

    private static void drawCentreCrop(Canvas canvas, Bitmap bitmap, RectF area) {
        float scale = Math.max(area.width() / bitmap.getWidth(), area.height() / bitmap.getHeight());
        int srcWidth = (int) (area.width() / scale);
        int srcHeight = (int) (area.height() / scale);
        int left = (bitmap.getWidth() - srcWidth) / 2;
        int top = (bitmap.getHeight() - srcHeight) / 2;
        canvas.drawBitmap(bitmap, new Rect(left, top, left + srcWidth, top + srcHeight), area, null);
    }
}
