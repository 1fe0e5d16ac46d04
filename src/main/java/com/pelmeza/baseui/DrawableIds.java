/*
 * Each field copies one R.drawable id, and two of them share a resource with other classes in this
 * package.
 */
package com.pelmeza.baseui;

/**
 * Drawable resource ids under the names the helpers use.
 */
public final class DrawableIds {
    /**
     * Same drawable as DimenIds.bannerImageSize, and tintIcon below matches
     * BaseUiDrawables.icFilter.
     */
    public static final int placeholderImage = R.drawable.core_lib_comm_placeholder_img;

    public static final int placeholderAvatar = R.drawable.bg_contacts_list_avatar_circle;

    public static final int placeholderAvatarAlt = R.drawable.uikit_bg_chat_list_avatar;

    public static final int addPicture = R.drawable.ic_camera;

    public static final int videoCover = R.drawable.ps_ic_video;

    public static final int tintIcon = R.drawable.selector_check_filter;
}
