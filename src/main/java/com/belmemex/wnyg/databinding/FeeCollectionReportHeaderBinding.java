/*
 * Plain holder for a report header: it keeps the given root and finds four views in it once. With
 * no binding superclass, nothing schedules rebinds, so callers set every value themselves.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.TextView;

import com.belmemex.wnyg.R;
import com.github.mikephil.charting.charts.PieChart;

/** Views of fee_collection_report_header (feecollection FeeCollectionBaseActivity). */
public class FeeCollectionReportHeaderBinding {
    public final View root;
    public final TextView tvLevelName;
    public final TextView tvStyle;
    public final PieChart pieChart;
    public final TextView tvEmpty;

    public FeeCollectionReportHeaderBinding(View root) {
        this.root = root;
        tvLevelName = root.findViewById(R.id.tvLevelName);
        tvStyle = root.findViewById(R.id.tvStyle);
        pieChart = root.findViewById(R.id.pieChart);
        tvEmpty = root.findViewById(R.id.tvEmpty);
    }
}
