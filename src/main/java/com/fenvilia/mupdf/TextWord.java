/*
 * Keeps a word's box as RectF coordinates next to its text, so RectF box tests apply to the word
 * directly.
 */
package com.fenvilia.mupdf;

import android.graphics.RectF;

/**
 * A word on a page: its box and its text.
 */
public class TextWord extends RectF {
	public final String text;

	public TextWord(float left, float top, float right, float bottom, String text) {
		super(left, top, right, bottom);
		this.text = text;
	}
}
