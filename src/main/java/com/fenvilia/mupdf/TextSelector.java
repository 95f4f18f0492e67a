package com.fenvilia.mupdf;

import android.graphics.RectF;

import java.util.ArrayList;

/**
 * Walks the lines whose vertical extent overlaps the selection box and reports the selected words
 * to the TextProcessor line by line, in mText order.
 */
class TextSelector {

    private final TextWord[][] mText;
    private final RectF mSelectBox;

    public TextSelector(TextWord[][] text, RectF selectBox) {
        mText = text;
        mSelectBox = selectBox;
    }

    public void select(TextProcessor tp) {
        if (mText == null || mSelectBox == null)
            return;

        // Identify lines that intersect a rectangle defined with mSelectBox
        ArrayList<TextWord[]> lines = new ArrayList<TextWord[]>();
        for (TextWord[] line : mText) {
            // Only the first word's top and bottom stand for the whole line, so every line must
            // hold at least one word.
            if (line[0].bottom > mSelectBox.top && line[0].top < mSelectBox.bottom)
                lines.add(line);
        }

        for (TextWord[] line : lines) {
            float start_x, end_x;
            boolean beyond_start = line[0].top < mSelectBox.top;
            boolean beyond_end = line[0].bottom > mSelectBox.bottom;
            if (beyond_start && beyond_end) {
                // The selection starts and ends on this line.
                start_x = Math.min(mSelectBox.left, mSelectBox.right);
                end_x = Math.max(mSelectBox.left, mSelectBox.right);
            } else if (beyond_start) {
                // The selection starts on this line and continues on later
                // lines, so the end point is irrelevant.
                start_x = mSelectBox.left;
                end_x = Float.POSITIVE_INFINITY;
            } else if (beyond_end) {
                // The selection ends on this line after starting on a prior
                // line, so the start point is irrelevant.
                start_x = Float.NEGATIVE_INFINITY;
                end_x = mSelectBox.right;
            } else {
                // Entire region is irrelevant. That is, words selected will
                // be determined by the full text contained on the line.
                start_x = Float.NEGATIVE_INFINITY;
                end_x = Float.POSITIVE_INFINITY;
            }

            // onStartLine and onEndLine fire for every overlapping line, even when no word on it
            // falls inside the horizontal range.
            tp.onStartLine();
            for (TextWord word : line) {
                // Strict comparisons, so a word that only touches start_x or end_x is left out.
                if (word.right > start_x && word.left < end_x)
                    tp.onWord(word);
            }
            tp.onEndLine();
        }
    }
}
