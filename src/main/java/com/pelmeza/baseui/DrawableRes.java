/*
 * Exposes shared drawable resource ids as public static int constants, so callers name backgrounds
 * through these fields instead of the R.drawable entries directly.
 */
package com.pelmeza.baseui;

/**
 * Drawable resource ids under the names the widgets and dialogs use.
 */
public final class DrawableRes {
    public static final int DEFAULT = R.drawable.sharedui_bg_white_round;

    public static final int bgCircle = R.drawable.sharedui_bg_circle;

    public static final int bgRect = R.drawable.sharedui_bg_rect;

    public static final int bgTag = R.drawable.sharedui_bg_tag;

    public static final int bgEmptyTag = R.drawable.sharedui_bg_empty_tag;

    /**
     * Uses the same drawable as bgEmptyTag, so both constants always hold the same id.
     */
    public static final int bgNormal = R.drawable.sharedui_bg_empty_tag;

    public static final int bgRequireSelect = R.drawable.sharedui_bg_require_select;
}
