/*
 * Two shared int bounds, minValue 0 and maxValue 9, kept as compile-time constants.
 */
package com.pelmeza.baseui;

public class BaseConstants {
    public static final int minValue = 0;
    public static final int maxValue = 9;
}
