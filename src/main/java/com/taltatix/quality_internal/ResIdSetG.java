/*
 * Holds two public int constants, firstResId and secondResId, each a fixed literal.
 */
package com.taltatix.quality_internal;

public final class ResIdSetG {
  public static final int firstResId = 2131951952;

  public static final int secondResId = 2131951981;
}
