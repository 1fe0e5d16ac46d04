// Stand-in for MPAndroidChart's ValueFormatter (com.github.mikephil.charting.formatter): turns slice values into text.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.PieEntry;

import java.text.DecimalFormat;

public abstract class ValueFormatter {
    private final DecimalFormat format = new DecimalFormat("###,###,##0.0");

    /**
     * The library returns String.valueOf(value); this stub formats with grouping and one decimal.
     */
    public String getFormattedValue(float value) {
        return format.format(value);
    }

    public String getPieLabel(float value, PieEntry pieEntry) {
        return getFormattedValue(value);
    }
}
