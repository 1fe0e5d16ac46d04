// Stand-in for MPAndroidChart's OnChartValueSelectedListener (com.github.mikephil.charting.listener): slice tap callbacks.
package com.github.mikephil.charting.listener;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public interface OnChartValueSelectedListener {
    void onValueSelected(Entry e, Highlight h);

    default void onNothingSelected() {
    }
}
