// Stand-in for the puzzle library (not served): layouts as fractions of a square, and a view
// that draws one picture into each area.
package com.xiaopo.flying.puzzle;

import android.graphics.RectF;

import java.util.Arrays;
import java.util.List;

public class PuzzleLayout {
    private final List<RectF> areas;

    public PuzzleLayout(RectF... areas) {
        this.areas = Arrays.asList(areas);
    }

    public int getAreaCount() {
        return areas.size();
    }

    /** The area in fractions (0..1) of the puzzle's width and height. */
    public RectF getArea(int index) {
        return areas.get(index);
    }
}
