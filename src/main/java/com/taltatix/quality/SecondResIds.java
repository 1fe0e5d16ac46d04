/*
 * Holds three fixed integer constants that other code can read statically.
 */
package com.taltatix.quality;

public final class SecondResIds {

	/**
	 * resIds
	 */
	public static final int firstResId = 2131623994;
	public static final int secondResId = 2131624083;
	public static final int thirdResId = 2131624496;

}
