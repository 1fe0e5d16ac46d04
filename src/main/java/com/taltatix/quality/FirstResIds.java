/*
 * Holds two fixed integer constants that other code reads statically.
 */
package com.taltatix.quality;

public final class FirstResIds {

	/**
	 * resIds
	 */
	public static final int firstResId = 2131230943;
	public static final int secondResId = 2131230945;

}
