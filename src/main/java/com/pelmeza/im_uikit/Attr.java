/*
 * Holds three int constants: two fixed literals and one read from another package's animation
 * resource class.
 */
package com.pelmeza.im_uikit;

/**
 * Resource ids of this module.
 */
public final class Attr {
	public static final int attrFirst = 0x7F010050;
	public static final int attrSecond = 0x7F010051;
	public static final int attrThird = com.belmemex.wnyg.R.anim.uikit_sending_rotate;
}
