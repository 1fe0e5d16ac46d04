/*
 * Removes trailing repeats of singleChar, which is applied as a regex, not literally.
 */
package com.pelmeza.basecore.util;

/**
 * 字符串相关工具
 *
 */
public class StringUtils {

    public static String trimTrailing(String str, String singleChar) {
        return str.replaceAll(singleChar + "+$", "");
    }

}
