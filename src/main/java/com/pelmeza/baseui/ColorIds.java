package com.pelmeza.baseui;

/**
 * Colour resources under the names the list dialogs use.
 */
public final class ColorIds {
    public static final int dividerColor = R.color.baseui_dividerColor;
}
