package com.pelmeza.baseui;

/**
 * Defaults of the picture choosers.
 */
public final class PicDefaults {
    /** JPEG quality of a photo taken with the camera. */
    public static final int cameraQuality = 80;
}
