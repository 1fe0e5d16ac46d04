package com.pelmeza.im_uikit;

/**
 * Resource ids of this module.
 */
public final class ColorRes {
	/**
	 * Callers inline this constant, so changing it means rebuilding the code that uses it.
	 */
	public static final int colorFirst = 0x7F060483;
}
