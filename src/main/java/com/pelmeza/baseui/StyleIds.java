package com.pelmeza.baseui;

/**
 * Style resource ids of the bottom dialogs.
 */
public final class StyleIds {
    public static final int bottomDialog = R.style.bottomDialog;

    public static final int bottomAnimation = R.style.bottomAnimation;
}
