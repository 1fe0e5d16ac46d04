package com.pelmeza.baseui;

/**
 * Style resources of the base dialogs.
 */
public final class DialogRes {
    public static final int windowAnimations = R.style.CoreDialogSlideAnimation;

    public static final int theme = R.style.CoreDialog;
}
