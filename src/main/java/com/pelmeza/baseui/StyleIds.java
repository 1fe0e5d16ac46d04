package com.pelmeza.baseui;

/**
 * Styles of the bottom sheet dialogs: the dialog theme and its window animation.
 */
public final class StyleIds {
    public static final int bottomDialog = R.style.BaseUiBottomDialog;

    public static final int bottomAnimation = R.style.BaseUiBottomAnimation;
}
