// Stand-in for the IndicatorSeekBar library (com.warkiz.widget)'s IndicatorSeekBar: an empty type that a Java peer in mono/ only passes on (no widget behaviour).
package com.warkiz.widget;

public class IndicatorSeekBar {
}
