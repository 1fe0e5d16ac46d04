/*
 * Holds two fixed integer constants that other code reads statically.
 */
package com.taltatix.quality;

public final class ThirdResIds {

	/**
	 * resIds
	 */
	public static final int firstResId = 2131951952;
	public static final int secondResId = 2131951981;

}
