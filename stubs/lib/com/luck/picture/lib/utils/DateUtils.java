// Stand-in for PictureSelector's DateUtils (com.luck.picture.lib.utils): time-stamped file names.
package com.luck.picture.lib.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

public final class DateUtils {
    private static final SimpleDateFormat SF = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.getDefault());

    public static String getCreateFileName(String prefix) {
        String value = SF.format(new Date()) + new Random().nextInt(1000);
        return prefix + value;
    }

    public static String getCreateFileName() {
        return SF.format(new Date());
    }
}
