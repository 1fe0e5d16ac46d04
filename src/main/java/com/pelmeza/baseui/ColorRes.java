/*
 * Each field copies one R.color id under the name its readers use, and the value stays an id until
 * it is resolved to a colour. colorHighlight, dividerColor and textNormal match their ColorIds
 * namesakes.
 */
package com.pelmeza.baseui;

/**
 * Colour resource ids under the names the widgets, adapters, base screens and helpers use.
 */
public final class ColorRes {
    public static final int baseColor = R.color.baseColor;

    public static final int checkedName = R.color.checkedName;

    public static final int colorDefault = R.color.colorDefault;

    public static final int colorFirst = R.color.colorFirst;

    public static final int colorGray = R.color.colorGray;

    public static final int colorHighlight = R.color.colorHighlight;

    public static final int colorHint = R.color.colorHint;

    public static final int colorNormal = R.color.colorNormal;

    public static final int colorRightText = R.color.colorRightText;

    /**
     * colorSelected and textSelected name two separate resources, as do colorNormal and
     * textNormal.
     */
    public static final int colorSelected = R.color.colorSelected;

    public static final int colorText = R.color.colorText;

    public static final int colorWhite = R.color.colorWhite;

    /**
     * color_divider, divider, dividerColor and divider_color are four separate resources, so
     * changing one leaves the other three as they are.
     */
    public static final int color_divider = R.color.color_divider;

    public static final int color_step_current = R.color.color_step_current;

    public static final int color_step_normal = R.color.color_step_normal;

    public static final int divider = R.color.divider;

    public static final int dividerColor = R.color.dividerColor;

    public static final int divider_color = R.color.divider_color;

    public static final int patrolledStatus = R.color.patrolledStatus;

    public static final int popupBackground = R.color.popupBackground;

    /**
     * popupChecked and popupUnchecked are separate resources, as are checkedName and
     * uncheckedName.
     */
    public static final int popupChecked = R.color.popupChecked;

    public static final int popupDivider = R.color.popupDivider;

    public static final int popupUnchecked = R.color.popupUnchecked;

    public static final int q = R.color.q;

    public static final int ratingLayoutBackground = R.color.ratingLayoutBackground;

    public static final int statusBar = R.color.statusBar;

    public static final int textNormal = R.color.textNormal;

    public static final int textSelected = R.color.textSelected;

    public static final int uncheckedName = R.color.uncheckedName;

    /**
     * New ids can go anywhere in this class, since readers use names, not positions.
     */
    public static final int watermarkText = R.color.watermarkText;
}
