package com.pelmeza.baseui;

/**
 * Backgrounds of the shared views under the names their code uses.
 */
public final class DrawableRes {
    public static final int DEFAULT = R.drawable.baseui_bg_default;

    public static final int bgCircle = R.drawable.bg_contacts_list_avatar_circle;

    public static final int bgRect = R.drawable.bg_contacts_list_avatar;

    public static final int bgTag = R.drawable.baseui_bg_tag;

    public static final int bgEmptyTag = R.drawable.baseui_bg_empty_tag;

    public static final int bgRequireSelect = R.drawable.baseui_bg_require_select;

    public static final int bgNormal = R.drawable.baseui_bg_normal;
}
