package com.pelmeza.baseui;

/**
 * Placeholder pictures and icons of the image helpers under the names their code uses.
 */
public final class DrawableIds {
    public static final int placeholderImage = R.drawable.core_lib_comm_placeholder_img;

    public static final int placeholderAvatar = R.drawable.baseui_placeholder_avatar;

    public static final int placeholderAvatarAlt = R.drawable.baseui_placeholder_avatar_alt;

    public static final int addPicture = R.drawable.baseui_add_picture;

    public static final int videoCover = R.drawable.baseui_video_cover;

    public static final int tintIcon = R.drawable.baseui_tint_icon;
}
