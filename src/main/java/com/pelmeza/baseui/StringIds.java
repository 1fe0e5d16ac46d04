package com.pelmeza.baseui;

/**
 * String resources of the shared screens' messages.
 */
public final class StringIds {
    public static final int forbidden = R.string.baseui_forbidden;

    public static final int noEditPermission = R.string.baseui_noEditPermission;
}
