// Stand-in for the puzzle library (not served): layouts as fractions of a square, and a view
// that draws one picture into each area.
package com.xiaopo.flying.puzzle;

import android.graphics.RectF;

import java.util.Arrays;
import java.util.List;

public final class PuzzleUtils {
    public static List<PuzzleLayout> getAllPuzzleLayouts() {
        return Arrays.asList(
                new PuzzleLayout(new RectF(0, 0, 0.5f, 1), new RectF(0.5f, 0, 1, 1)),
                new PuzzleLayout(new RectF(0, 0, 1, 0.5f), new RectF(0, 0.5f, 1, 1)),
                new PuzzleLayout(new RectF(0, 0, 0.5f, 1), new RectF(0.5f, 0, 1, 0.5f), new RectF(0.5f, 0.5f, 1, 1)),
                new PuzzleLayout(new RectF(0, 0, 0.5f, 0.5f), new RectF(0.5f, 0, 1, 0.5f),
                        new RectF(0, 0.5f, 0.5f, 1), new RectF(0.5f, 0.5f, 1, 1)));
    }
}
