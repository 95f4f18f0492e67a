/*
 * Receives a selection line by line: onStartLine, then onWord for each selected word, then
 * onEndLine.
 */
package com.fenvilia.mupdf;

public interface TextProcessor {
	void onStartLine();

	void onWord(TextWord word);

	void onEndLine();
}
