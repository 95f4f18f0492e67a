/*
 * Runs TextSelector over a 3 by 3 grid of words with a recorder that writes [ at each line start,
 * each word's text plus a comma, and ] at each line end. The resulting string shows which lines
 * were reported and which words each one held.
 */
package com.fenvilia.mupdf;

import static org.junit.Assert.assertEquals;

import android.graphics.RectF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The words a selection box covers, line by line. */
@RunWith(RobolectricTestRunner.class)
public class TextSelectorTest {

    /** Three lines (y 10-25, 30-45, 50-65) of three words (x 0-10, 20-30, 40-50). */
    private static final TextWord[][] PAGE = new TextWord[3][3];
    static {
        for (int line = 0; line < 3; line++)
            for (int word = 0; word < 3; word++)
                PAGE[line][word] = new TextWord(20 * word, 10 + 20 * line, 20 * word + 10, 25 + 20 * line,
                        "abc".charAt(word) + String.valueOf(line + 1));
    }

    private static String select(TextWord[][] text, RectF box) {
        StringBuilder selected = new StringBuilder();
        new TextSelector(text, box).select(new TextProcessor() {
            public void onStartLine() {
                selected.append('[');
            }

            public void onWord(TextWord word) {
                selected.append(word.text).append(',');
            }

            public void onEndLine() {
                selected.append(']');
            }
        });
        return selected.toString();
    }

    @Test
    public void boxFromFirstToLastLineSelectsFromLeftEdgeThenWholeLinesUpToRightEdge() {
        // Top 15 falls on the first line (y 10-25) and bottom 55 on the third (y 50-65). The first
        // line starts at x 25, which drops a1 (0-10); the middle line is whole; the third line
        // ends at x 35, which drops c3 (40-50).
        assertEquals("[b1,c1,][a2,b2,c2,][a3,b3,]", select(PAGE, new RectF(25, 15, 35, 55)));
    }

    @Test
    public void boxOverOneLineSelectsBetweenItsEdgesAndLeavesOutWordsThatOnlyTouchThem() {
        assertEquals("[b2,c2,]", select(PAGE, new RectF(15, 32, 45, 40)));
        // Swapping left and right gives the same result, so the order of the box's edges does not
        // matter.
        assertEquals("[b2,c2,]", select(PAGE, new RectF(45, 32, 15, 40)));
        // b2 ends at 30 and c2 starts at 40, so each only touches the box. The line is still
        // started and ended, but it holds no word.
        assertEquals("[]", select(PAGE, new RectF(30, 32, 40, 40)));
    }

    @Test
    public void nullBoxOrTextReportsNothing() {
        // Null input gives no callbacks at all, not even a line start.
        assertEquals("", select(null, new RectF(0, 0, 50, 70)));
        assertEquals("", select(PAGE, null));
    }
}
