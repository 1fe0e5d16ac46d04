package com.pelmeza.im_uikit;

import com.belmemex.wnyg.R;

/** Resource ids of this module, as aapt numbers them (module R under another name). */
public final class DrawableRes2 {
    public static final int avatarDefault = R.drawable.uikit_bg_chat_list_avatar;
    public static final int avatarTypeTwo = R.drawable.ic_default_avatar;
    public static final int placeholder = R.drawable.core_lib_comm_placeholder_img;
}
