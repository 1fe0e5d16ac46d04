package com.pelmeza.basecore;

/**
 * Colours of this module's screens.
 */
public final class ColorRes {
    public static final int watermarkText = R.color.watermarkText;
}
