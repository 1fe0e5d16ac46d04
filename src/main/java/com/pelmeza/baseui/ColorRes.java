package com.pelmeza.baseui;

/**
 * Colour resources of the shared views and screens under the names their code uses.
 */
public final class ColorRes {
    public static final int baseColor = R.color.baseui_baseColor;

    public static final int checkedName = R.color.baseui_checkedName;

    public static final int colorDefault = R.color.baseui_colorDefault;

    public static final int colorGray = R.color.baseui_colorGray;

    public static final int colorHighlight = R.color.baseui_colorHighlight;

    public static final int colorHint = R.color.baseui_colorHint;

    public static final int colorNormal = R.color.baseui_colorNormal;

    public static final int colorRightText = R.color.baseui_colorRightText;

    public static final int colorSelected = R.color.baseui_colorSelected;

    public static final int colorText = R.color.baseui_colorText;

    public static final int colorWhite = R.color.baseui_colorWhite;

    public static final int color_divider = R.color.baseui_color_divider;

    public static final int color_step_current = R.color.baseui_color_step_current;

    public static final int color_step_normal = R.color.baseui_color_step_normal;

    public static final int divider = R.color.baseui_divider;

    public static final int dividerColor = R.color.baseui_dividerColor;

    public static final int divider_color = R.color.baseui_divider_color;

    public static final int patrolledStatus = R.color.baseui_patrolledStatus;

    public static final int popupBackground = R.color.baseui_popupBackground;

    public static final int popupChecked = R.color.baseui_popupChecked;

    public static final int popupDivider = R.color.baseui_popupDivider;

    public static final int popupUnchecked = R.color.baseui_popupUnchecked;

    public static final int q = R.color.baseui_q;

    public static final int ratingLayoutBackground = R.color.baseui_ratingLayoutBackground;

    public static final int statusBar = R.color.baseui_statusBar;

    public static final int textNormal = R.color.baseui_textNormal;

    public static final int textSelected = R.color.baseui_textSelected;

    public static final int uncheckedName = R.color.baseui_uncheckedName;
}
