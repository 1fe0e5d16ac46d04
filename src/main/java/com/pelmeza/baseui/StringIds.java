package com.pelmeza.baseui;

/**
 * String resource ids under the names the dialogs, choosers and chat time labels use.
 */
public final class StringIds {
    public static final int dateTimeFormat = R.string.dateTimeFormat;

    public static final int monday = R.string.monday;

    public static final int tuesday = R.string.tuesday;

    public static final int wednesday = R.string.wednesday;

    public static final int thursday = R.string.thursday;

    public static final int friday = R.string.friday;

    public static final int saturday = R.string.saturday;

    public static final int sunday = R.string.sunday;

    public static final int forbidden = R.string.forbidden;

    public static final int noEditPermission = R.string.noEditPermission;
}
