/*
 * Maps the colour roles used by the quality module's views onto shared colour resources, so a view
 * picks a colour by its role and the palette stays in one place. Several names point at the same
 * resource. Changing that resource therefore recolours every alias at once, while re-pointing one
 * constant moves only that name.
 */
package com.taltatix.quality_internal;

/**
 * Colour resources under the names the module's views use.
 */
public final class QualityInternalColorRes {
    /**
     * TEXT_COLOR_RIGHT and applyTypeText hold the same id; re-point one of them to give the two
     * roles different colours.
     */
    public static final int TEXT_COLOR_RIGHT = R.color.color_FF4F4D;
    public static final int applyTypeText = R.color.color_FF4F4D;
    public static final int bg_quality_internal_list = R.color.color_F5F5F5;
    /**
     * The done, in-progress and overdue backgrounds reuse the resources behind colorSuccess,
     * colorPending and colorRejected. A change to any of those resources also changes the matching
     * status colour.
     */
    public static final int bg_quality_internal_task_status_done = R.color.color_1CACB9;
    public static final int bg_quality_internal_task_status_in_progress = R.color.color_6B7EFF;
    public static final int bg_quality_internal_task_status_not_start = R.color.color_FA9E4D;
    public static final int bg_quality_internal_task_status_overdue = R.color.color_FF6B6B;
    public static final int colorOnPrimary = R.color.white;
    public static final int colorPending = R.color.color_6B7EFF;
    public static final int colorPrimary = R.color.colorPrimary;
    public static final int colorRejected = R.color.color_FF6B6B;
    public static final int colorSuccess = R.color.color_1CACB9;
    public static final int divider_line = R.color.divider_line;
    public static final int formNameColor = R.color.color_333333;
    public static final int grayCCC = R.color.color_CCC;
    public static final int labelFour = R.color.color_F5F5F5;
    public static final int lineNameColor = R.color.color_999;
    public static final int listBackground = R.color.color_F5F5F5;
    public static final int statusBarColor = R.color.white;
    public static final int textPrimary = R.color.color_333333;
    public static final int textSecondary = R.color.color_999;
    public static final int voiceTextColor = R.color.color_6B7EFF;

    /**
     * The private constructor keeps the holder from being instantiated; only its static ids are
     * read.
     */
    private QualityInternalColorRes() {
    }
}
