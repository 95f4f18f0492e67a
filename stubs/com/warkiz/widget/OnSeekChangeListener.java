// Stand-in for the IndicatorSeekBar library (com.warkiz.widget)'s OnSeekChangeListener: the callbacks the Java peer in mono/ overrides.
package com.warkiz.widget;

public interface OnSeekChangeListener {
    void onSeeking(SeekParams p0);

    void onStartTrackingTouch(IndicatorSeekBar p0);

    void onStopTrackingTouch(IndicatorSeekBar p0);
}
