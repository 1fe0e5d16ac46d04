package com.pelmeza.basecore;

/**
 * Layout resource ids of this module.
 */
public final class LayoutRes {
    public static final int loadingLayout = R.layout.core_loading_dialog;
}
