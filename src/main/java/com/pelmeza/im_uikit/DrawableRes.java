package com.pelmeza.im_uikit;

/**
 * Resource ids of this module.
 */
public final class DrawableRes {
	/**
	 * Small set, A to Z. Every value here is a compile-time constant inlined into callers, so a
	 * changed id only takes effect once the callers are rebuilt. No two constants share a value,
	 * so all of them can be case labels in one switch.
	 */
	public static final int drawableSmallA = 0x7F0801AD;
	public static final int drawableSmallB = 0x7F0801B7;
	public static final int drawableSmallC = 0x7F0801B8;
	public static final int drawableSmallD = 0x7F0801B9;
	/**
	 * Ids jump here. No set is one unbroken range, so never derive one member from another by
	 * adding an offset.
	 */
	public static final int drawableSmallE = 0x7F080341;
	public static final int drawableSmallF = 0x7F080348;
	public static final int drawableSmallG = 0x7F080349;
	public static final int drawableSmallH = 0x7F08034A;
	public static final int drawableSmallI = 0x7F08034B;
	public static final int drawableSmallJ = 0x7F080355;
	public static final int drawableSmallK = 0x7F08035E;
	public static final int drawableSmallL = 0x7F08035F;
	public static final int drawableSmallM = 0x7F080360;
	public static final int drawableSmallN = 0x7F080361;
	public static final int drawableSmallO = 0x7F080362;
	public static final int drawableSmallP = 0x7F080363;
	public static final int drawableSmallQ = 0x7F080364;
	public static final int drawableSmallR = 0x7F080365;
	public static final int drawableSmallS = 0x7F080366;
	public static final int drawableSmallT = 0x7F080367;
	public static final int drawableSmallU = 0x7F080368;
	public static final int drawableSmallV = 0x7F080369;
	public static final int drawableSmallW = 0x7F08036A;
	public static final int drawableSmallX = 0x7F08036B;
	public static final int drawableSmallY = 0x7F08036C;
	public static final int drawableSmallZ = 0x7F08036D;
	/**
	 * Alt set of small A to Z. In id order it follows the Big set, although it is listed before
	 * it.
	 */
	public static final int drawableSmallAAlt = 0x7F080388;
	public static final int drawableSmallBAlt = 0x7F080389;
	public static final int drawableSmallCAlt = 0x7F08038A;
	public static final int drawableSmallDAlt = 0x7F08038B;
	public static final int drawableSmallEAlt = 0x7F08038C;
	public static final int drawableSmallFAlt = 0x7F08038D;
	public static final int drawableSmallGAlt = 0x7F08038E;
	public static final int drawableSmallHAlt = 0x7F08038F;
	public static final int drawableSmallIAlt = 0x7F080390;
	public static final int drawableSmallJAlt = 0x7F080391;
	public static final int drawableSmallKAlt = 0x7F080392;
	public static final int drawableSmallLAlt = 0x7F080393;
	public static final int drawableSmallMAlt = 0x7F080394;
	public static final int drawableSmallNAlt = 0x7F080395;
	public static final int drawableSmallOAlt = 0x7F080396;
	public static final int drawableSmallPAlt = 0x7F080397;
	public static final int drawableSmallQAlt = 0x7F080398;
	public static final int drawableSmallRAlt = 0x7F080399;
	public static final int drawableSmallSAlt = 0x7F08039A;
	public static final int drawableSmallTAlt = 0x7F08039B;
	public static final int drawableSmallUAlt = 0x7F08039C;
	public static final int drawableSmallVAlt = 0x7F08039D;
	public static final int drawableSmallWAlt = 0x7F08039E;
	public static final int drawableSmallXAlt = 0x7F08039F;
	public static final int drawableSmallYAlt = 0x7F0803A0;
	public static final int drawableSmallZAlt = 0x7F0803A1;
	/**
	 * Big A to Z ids fall between the small set and its Alt set. Listing order is not id order, so
	 * do not assume the list is sorted.
	 */
	public static final int drawableBigA = 0x7F08036E;
	public static final int drawableBigB = 0x7F08036F;
	public static final int drawableBigC = 0x7F080370;
	public static final int drawableBigD = 0x7F080371;
	public static final int drawableBigE = 0x7F080372;
	public static final int drawableBigF = 0x7F080373;
	public static final int drawableBigG = 0x7F080374;
	public static final int drawableBigH = 0x7F080375;
	public static final int drawableBigI = 0x7F080376;
	public static final int drawableBigJ = 0x7F080377;
	public static final int drawableBigK = 0x7F080378;
	public static final int drawableBigL = 0x7F080379;
	public static final int drawableBigM = 0x7F08037A;
	public static final int drawableBigN = 0x7F08037B;
	public static final int drawableBigO = 0x7F08037C;
	public static final int drawableBigP = 0x7F08037D;
	public static final int drawableBigQ = 0x7F08037E;
	public static final int drawableBigR = 0x7F08037F;
	public static final int drawableBigS = 0x7F080380;
	public static final int drawableBigT = 0x7F080381;
	public static final int drawableBigU = 0x7F080382;
	public static final int drawableBigV = 0x7F080383;
	public static final int drawableBigW = 0x7F080384;
	public static final int drawableBigX = 0x7F080385;
	public static final int drawableBigY = 0x7F080386;
	public static final int drawableBigZ = 0x7F080387;
	/**
	 * Big Alt set, A to Z. Its last id is two past Y rather than one, so offset arithmetic fails
	 * here too.
	 */
	public static final int drawableBigAAlt = 0x7F0803A2;
	public static final int drawableBigBAlt = 0x7F0803A3;
	public static final int drawableBigCAlt = 0x7F0803A4;
	public static final int drawableBigDAlt = 0x7F0803A5;
	public static final int drawableBigEAlt = 0x7F0803A6;
	public static final int drawableBigFAlt = 0x7F0803A7;
	public static final int drawableBigGAlt = 0x7F0803A8;
	public static final int drawableBigHAlt = 0x7F0803A9;
	public static final int drawableBigIAlt = 0x7F0803AA;
	public static final int drawableBigJAlt = 0x7F0803AB;
	public static final int drawableBigKAlt = 0x7F0803AC;
	public static final int drawableBigLAlt = 0x7F0803AD;
	public static final int drawableBigMAlt = 0x7F0803AE;
	public static final int drawableBigNAlt = 0x7F0803AF;
	public static final int drawableBigOAlt = 0x7F0803B0;
	public static final int drawableBigPAlt = 0x7F0803B1;
	public static final int drawableBigQAlt = 0x7F0803B2;
	public static final int drawableBigRAlt = 0x7F0803B3;
	public static final int drawableBigSAlt = 0x7F0803B4;
	public static final int drawableBigTAlt = 0x7F0803B5;
	public static final int drawableBigUAlt = 0x7F0803B6;
	public static final int drawableBigVAlt = 0x7F0803B7;
	public static final int drawableBigWAlt = 0x7F0803B8;
	public static final int drawableBigXAlt = 0x7F0803B9;
	public static final int drawableBigYAlt = 0x7F0803BA;
	public static final int drawableBigZAlt = 0x7F0803BC;
	/**
	 * The second small Alt set covers only A to H, so there is no drawableSmallIAlt2. Its ids are
	 * spaced irregularly.
	 */
	public static final int drawableSmallAAlt2 = 0x7F0803BE;
	public static final int drawableSmallBAlt2 = 0x7F0803C0;
	public static final int drawableSmallCAlt2 = 0x7F0803C3;
	public static final int drawableSmallDAlt2 = 0x7F0803C5;
	public static final int drawableSmallEAlt2 = 0x7F0803D1;
	public static final int drawableSmallFAlt2 = 0x7F0803D2;
	public static final int drawableSmallGAlt2 = 0x7F0803D4;
	public static final int drawableSmallHAlt2 = 0x7F0803D5;
}
