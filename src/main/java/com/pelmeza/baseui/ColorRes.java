package com.pelmeza.baseui;

/**
 * Colour resource ids under the names the base screens and helpers use.
 */
public final class ColorRes {
    public static final int statusBar = R.color.white;

    public static final int textSelected = R.color.colorPrimary;

    public static final int textNormal = R.color.color_333333;
}
