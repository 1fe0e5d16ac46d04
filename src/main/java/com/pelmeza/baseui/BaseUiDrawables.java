package com.pelmeza.baseui;

/**
 * Icons of the base screens under the names their code uses.
 */
public final class BaseUiDrawables {
    public static final int icFilter = R.drawable.baseui_ic_filter;
}
