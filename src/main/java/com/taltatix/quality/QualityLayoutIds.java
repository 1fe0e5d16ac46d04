package com.taltatix.quality;

/**
 * Layout of the statistic pages of the report screen.
 */
public final class QualityLayoutIds {
    public static final int R_LAYOUT_STATISTIC_FRAGMENT = R.layout.quality_fragment_quality_task_report_info_this_week;

    private QualityLayoutIds() {
    }
}
