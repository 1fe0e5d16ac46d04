/*
 * Holds one public int constant, firstResId, set to a fixed literal.
 */
package com.taltatix.quality_internal;

public final class ResIdSetC {
  public static final int firstResId = 2131230945;
}
