package com.pelmeza.basecore;

/**
 * View ids of this module's layouts.
 */
public final class IdRes {
    public static final int loadingGif = R.id.iv_loading;
}
