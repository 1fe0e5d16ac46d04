package com.pelmeza.baseui;

/**
 * The banner's image loads take bannerImageSize as their placeholder and error picture.
 */
public final class DimenIds {
    public static final int bannerImageSize = R.drawable.core_lib_comm_placeholder_img;
}
