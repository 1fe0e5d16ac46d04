package com.pelmeza.baseui;

/**
 * The picture the banner pages show while loading and on error.
 */
public final class DimenIds {
    public static final int bannerImageSize = R.drawable.core_lib_comm_placeholder_img;
}
