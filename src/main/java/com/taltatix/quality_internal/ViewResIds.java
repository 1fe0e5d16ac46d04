package com.taltatix.quality_internal;

/**
 * Each field is a compile-time constant copied into every class that reads it, so a changed value
 * reaches those classes only after they are recompiled. Every name is a letter with an optional 0
 * or 1 suffix. Only uppercase A to H and all lowercase letters have a 1 variant. Within each
 * suffix group the values rise from A to Z. The groups do not overlap, so ascending value order
 * is: lowercase plain, uppercase plain, lowercase 0, uppercase 0, lowercase 1, uppercase 1. All
 * values are therefore distinct.
 */
public final class ViewResIds {
  public static final int viewIdUpperA = 2131297224;

  public static final int viewIdUpperA0 = 2131297843;

  public static final int viewIdUpperA1 = 2131298377;

  public static final int viewIdUpperB = 2131297246;

  public static final int viewIdUpperB0 = 2131297854;

  public static final int viewIdUpperB1 = 2131298697;

  public static final int viewIdUpperC = 2131297247;

  public static final int viewIdUpperC0 = 2131297855;

  public static final int viewIdUpperC1 = 2131298734;

  public static final int viewIdUpperD = 2131297257;

  public static final int viewIdUpperD0 = 2131297912;

  public static final int viewIdUpperD1 = 2131298813;

  public static final int viewIdUpperE = 2131297258;

  public static final int viewIdUpperE0 = 2131297940;

  public static final int viewIdUpperE1 = 2131298816;

  public static final int viewIdUpperF = 2131297282;

  public static final int viewIdUpperF0 = 2131297953;

  public static final int viewIdUpperF1 = 2131298968;

  public static final int viewIdUpperG = 2131297284;

  public static final int viewIdUpperG0 = 2131297955;

  public static final int viewIdUpperG1 = 2131299052;

  public static final int viewIdUpperH = 2131297305;

  public static final int viewIdUpperH0 = 2131297963;

  public static final int viewIdUpperH1 = 2131299219;

  public static final int viewIdUpperI = 2131297306;

  public static final int viewIdUpperI0 = 2131297973;

  public static final int viewIdUpperJ = 2131297307;

  public static final int viewIdUpperJ0 = 2131297981;

  public static final int viewIdUpperK = 2131297308;

  public static final int viewIdUpperK0 = 2131297983;

  public static final int viewIdUpperL = 2131297309;

  public static final int viewIdUpperL0 = 2131297986;

  public static final int viewIdUpperM = 2131297316;

  public static final int viewIdUpperM0 = 2131297987;

  public static final int viewIdUpperN = 2131297327;

  public static final int viewIdUpperN0 = 2131297988;

  public static final int viewIdUpperO = 2131297332;

  public static final int viewIdUpperO0 = 2131297989;

  public static final int viewIdUpperP = 2131297335;

  public static final int viewIdUpperP0 = 2131297991;

  public static final int viewIdUpperQ = 2131297336;

  public static final int viewIdUpperQ0 = 2131298035;

  public static final int viewIdUpperR = 2131297338;

  public static final int viewIdUpperR0 = 2131298041;

  public static final int viewIdUpperS = 2131297347;

  public static final int viewIdUpperS0 = 2131298061;

  public static final int viewIdUpperT = 2131297350;

  public static final int viewIdUpperT0 = 2131298062;

  public static final int viewIdUpperU = 2131297354;

  public static final int viewIdUpperU0 = 2131298066;

  public static final int viewIdUpperV = 2131297358;

  public static final int viewIdUpperV0 = 2131298067;

  public static final int viewIdUpperW = 2131297362;

  public static final int viewIdUpperW0 = 2131298071;

  public static final int viewIdUpperX = 2131297554;

  public static final int viewIdUpperX0 = 2131298085;

  public static final int viewIdUpperY = 2131297555;

  public static final int viewIdUpperY0 = 2131298101;

  public static final int viewIdUpperZ = 2131297635;

  public static final int viewIdUpperZ0 = 2131298103;

  /**
   * viewIdLowerZ (2131297219) sits just below viewIdUpperA (2131297224), so every lowercase plain
   * value is below every uppercase plain value.
   */
  public static final int viewIdLowerA = 2131296369;

  public static final int viewIdLowerA0 = 2131297650;

  public static final int viewIdLowerA1 = 2131298140;

  public static final int viewIdLowerB = 2131296545;

  public static final int viewIdLowerB0 = 2131297651;

  public static final int viewIdLowerB1 = 2131298145;

  public static final int viewIdLowerC = 2131297146;

  public static final int viewIdLowerC0 = 2131297652;

  public static final int viewIdLowerC1 = 2131298154;

  public static final int viewIdLowerD = 2131297147;

  public static final int viewIdLowerD0 = 2131297653;

  public static final int viewIdLowerD1 = 2131298185;

  public static final int viewIdLowerE = 2131297148;

  public static final int viewIdLowerE0 = 2131297658;

  public static final int viewIdLowerE1 = 2131298195;

  public static final int viewIdLowerF = 2131297149;

  public static final int viewIdLowerF0 = 2131297662;

  public static final int viewIdLowerF1 = 2131298219;

  public static final int viewIdLowerG = 2131297150;

  public static final int viewIdLowerG0 = 2131297666;

  public static final int viewIdLowerG1 = 2131298229;

  public static final int viewIdLowerH = 2131297151;

  public static final int viewIdLowerH0 = 2131297677;

  public static final int viewIdLowerH1 = 2131298231;

  public static final int viewIdLowerI = 2131297152;

  public static final int viewIdLowerI0 = 2131297685;

  public static final int viewIdLowerI1 = 2131298245;

  public static final int viewIdLowerJ = 2131297155;

  public static final int viewIdLowerJ0 = 2131297700;

  public static final int viewIdLowerJ1 = 2131298252;

  public static final int viewIdLowerK = 2131297156;

  public static final int viewIdLowerK0 = 2131297703;

  public static final int viewIdLowerK1 = 2131298254;

  public static final int viewIdLowerL = 2131297157;

  public static final int viewIdLowerL0 = 2131297704;

  public static final int viewIdLowerL1 = 2131298277;

  public static final int viewIdLowerM = 2131297158;

  public static final int viewIdLowerM0 = 2131297719;

  public static final int viewIdLowerM1 = 2131298281;

  public static final int viewIdLowerN = 2131297164;

  public static final int viewIdLowerN0 = 2131297722;

  public static final int viewIdLowerN1 = 2131298282;

  public static final int viewIdLowerO = 2131297174;

  public static final int viewIdLowerO0 = 2131297775;

  public static final int viewIdLowerO1 = 2131298287;

  public static final int viewIdLowerP = 2131297175;

  public static final int viewIdLowerP0 = 2131297778;

  public static final int viewIdLowerP1 = 2131298296;

  public static final int viewIdLowerQ = 2131297177;

  public static final int viewIdLowerQ0 = 2131297780;

  public static final int viewIdLowerQ1 = 2131298300;

  public static final int viewIdLowerR = 2131297178;

  public static final int viewIdLowerR0 = 2131297792;

  public static final int viewIdLowerR1 = 2131298301;

  public static final int viewIdLowerS = 2131297188;

  public static final int viewIdLowerS0 = 2131297794;

  public static final int viewIdLowerS1 = 2131298303;

  public static final int viewIdLowerT = 2131297192;

  public static final int viewIdLowerT0 = 2131297809;

  public static final int viewIdLowerT1 = 2131298306;

  public static final int viewIdLowerU = 2131297193;

  public static final int viewIdLowerU0 = 2131297815;

  public static final int viewIdLowerU1 = 2131298313;

  public static final int viewIdLowerV = 2131297194;

  public static final int viewIdLowerV0 = 2131297816;

  public static final int viewIdLowerV1 = 2131298320;

  public static final int viewIdLowerW = 2131297195;

  public static final int viewIdLowerW0 = 2131297821;

  public static final int viewIdLowerW1 = 2131298322;

  public static final int viewIdLowerX = 2131297198;

  public static final int viewIdLowerX0 = 2131297822;

  public static final int viewIdLowerX1 = 2131298323;

  public static final int viewIdLowerY = 2131297201;

  public static final int viewIdLowerY0 = 2131297828;

  public static final int viewIdLowerY1 = 2131298340;

  public static final int viewIdLowerZ = 2131297219;

  public static final int viewIdLowerZ0 = 2131297831;

  public static final int viewIdLowerZ1 = 2131298367;
}
