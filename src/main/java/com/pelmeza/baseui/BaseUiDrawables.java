package com.pelmeza.baseui;

/**
 * Drawable resource ids of the base screens.
 */
public final class BaseUiDrawables {
    public static final int icFilter = R.drawable.selector_check_filter;
}
