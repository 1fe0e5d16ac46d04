package com.pelmeza.basecore;

/**
 * Dialog styles of this module.
 */
public final class DialogStyleRes {
    public static final int loadingDialogStyle = R.style.CoreLoadingDialog;
}
