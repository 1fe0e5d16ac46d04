package com.pelmeza.im_uikit;

import com.belmemex.wnyg.R;

/** Resource ids of this module, as aapt numbers them (module R under another name). */
public final class StringIds {
    public static final int dateTimeFormat = R.string.uikit_date_time_format;
    public static final int monday = R.string.uikit_monday;
    public static final int tuesday = R.string.uikit_tuesday;
    public static final int wednesday = R.string.uikit_wednesday;
    public static final int thursday = R.string.uikit_thursday;
    public static final int friday = R.string.uikit_friday;
    public static final int saturday = R.string.uikit_saturday;
    public static final int sunday = R.string.uikit_sunday;
}
