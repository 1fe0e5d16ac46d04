package com.pelmeza.baseui;

/**
 * Theme and window animation of the base dialog.
 */
public final class DialogRes {
    public static final int theme = R.style.BaseUiDialog;

    public static final int windowAnimations = R.style.BaseUiDialogAnimation;
}
