// Stand-in for the IndicatorSeekBar library (com.warkiz.widget)'s SeekParams: an empty type that a Java peer in mono/ only passes on.
package com.warkiz.widget;

public class SeekParams {
}
