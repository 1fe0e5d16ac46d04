package com.pelmeza.im_uikit;

import com.belmemex.wnyg.R;

/** Resource ids of this module, as aapt numbers them (module R under another name). */
public final class UiStringIds {
    public static final int loadingTag = R.string.loading;
}
