package com.pelmeza.baseui;

/**
 * View ids used as keys in the binding classes' sViewsWithIds tables. Each value must equal the id
 * the view has in the inflated layout. If one does not match, mapBindings leaves that slot empty
 * and the binding field ends up null. These are compile-time constants, so callers hold inlined
 * copies and must be rebuilt after any change.
 */
public final class ResourceIds {
    /**
     * Neighbouring names do not mean neighbouring values: idA is 2131297224 and idB is 2131297279.
     * Never compute one id from another by offset.
     */
    public static final int idA = 2131297224;

    public static final int idA0 = 2131297814;

    public static final int idA1 = 2131298258;

    /**
     * Only idA through idI and the idSmall letters have a 2 suffix. idJ through idZ stop at 1.
     */
    public static final int idA2 = 2131299250;

    public static final int idB = 2131297279;

    public static final int idB0 = 2131297818;

    public static final int idB1 = 2131298261;

    public static final int idB2 = 2131299251;

    public static final int idC = 2131297281;

    public static final int idC0 = 2131297819;

    public static final int idC1 = 2131298262;

    public static final int idC2 = 2131299252;

    public static final int idD = 2131297282;

    public static final int idD0 = 2131297823;

    public static final int idD1 = 2131298268;

    public static final int idD2 = 2131299253;

    public static final int idE = 2131297286;

    public static final int idE0 = 2131297824;

    public static final int idE1 = 2131298269;

    public static final int idE2 = 2131299254;

    public static final int idF = 2131297306;

    public static final int idF0 = 2131297828;

    public static final int idF1 = 2131298287;

    public static final int idF2 = 2131299255;

    public static final int idG = 2131297307;

    public static final int idG0 = 2131297832;

    /**
     * Slot 1 in LinearTextBindingImpl, which becomes its textView.
     */
    public static final int idG1 = 2131298302;

    public static final int idG2 = 2131299256;

    public static final int idH = 2131297311;

    public static final int idH0 = 2131297833;

    public static final int idH1 = 2131298308;

    public static final int idH2 = 2131299257;

    public static final int idI = 2131297312;

    public static final int idI0 = 2131297834;

    public static final int idI1 = 2131298316;

    public static final int idI2 = 2131299258;

    public static final int idJ = 2131297321;

    public static final int idJ0 = 2131297835;

    public static final int idJ1 = 2131298317;

    public static final int idK = 2131297326;

    public static final int idK0 = 2131297836;

    public static final int idK1 = 2131298319;

    public static final int idL = 2131297342;

    public static final int idL0 = 2131297837;

    public static final int idL1 = 2131298320;

    public static final int idM = 2131297350;

    public static final int idM0 = 2131297838;

    public static final int idM1 = 2131298323;

    public static final int idN = 2131297355;

    public static final int idN0 = 2131297847;

    public static final int idN1 = 2131298339;

    public static final int idO = 2131297362;

    public static final int idO0 = 2131297848;

    public static final int idO1 = 2131298346;

    public static final int idP = 2131297414;

    public static final int idP0 = 2131297849;

    /**
     * Slot 1 in MaxHeightListBindingImpl, which becomes secondTextView.
     */
    public static final int idP1 = 2131298350;

    public static final int idQ = 2131297446;

    /**
     * Slot 2 in MaxHeightListBindingImpl, which becomes the MaxHeightRecyclerView.
     */
    public static final int idQ0 = 2131297850;

    public static final int idQ1 = 2131298352;

    public static final int idR = 2131297450;

    public static final int idR0 = 2131297890;

    public static final int idR1 = 2131298353;

    public static final int idS = 2131297456;

    public static final int idS0 = 2131297902;

    public static final int idS1 = 2131298359;

    public static final int idT = 2131297481;

    public static final int idT0 = 2131297940;

    public static final int idT1 = 2131298364;

    public static final int idU = 2131297533;

    public static final int idU0 = 2131297962;

    public static final int idU1 = 2131298368;

    /**
     * Slot 5 in ImageListBindingImpl, which becomes leftImageView.
     */
    public static final int idV = 2131297555;

    public static final int idV0 = 2131297968;

    public static final int idV1 = 2131298395;

    /**
     * Slot 1 in ImageTextBindingImpl, which becomes the AppCompatImageView.
     */
    public static final int idW = 2131297562;

    public static final int idW0 = 2131297974;

    public static final int idW1 = 2131298677;

    /**
     * Slot 3 in ImageListBindingImpl, which becomes rightImageView.
     */
    public static final int idX = 2131297563;

    /**
     * Slot 4 in ImageListBindingImpl, which becomes titleTextView.
     */
    public static final int idX0 = 2131297977;

    public static final int idX1 = 2131298690;

    public static final int idY = 2131297565;

    /**
     * Slot 3 in MaxHeightListBindingImpl, which becomes firstTextView.
     */
    public static final int idY0 = 2131297981;

    public static final int idY1 = 2131298693;

    public static final int idZ = 2131297569;

    public static final int idZ0 = 2131297983;

    public static final int idZ1 = 2131298697;

    public static final int idSmallA = 2131296411;

    public static final int idSmallA0 = 2131297570;

    public static final int idSmallA1 = 2131298015;

    public static final int idSmallA2 = 2131298734;

    public static final int idSmallB = 2131296412;

    public static final int idSmallB0 = 2131297578;

    public static final int idSmallB1 = 2131298017;

    public static final int idSmallB2 = 2131298754;

    public static final int idSmallC = 2131296419;

    public static final int idSmallC0 = 2131297581;

    /**
     * Slot 2 in ImageTextBindingImpl, which becomes firstTextView.
     */
    public static final int idSmallC1 = 2131298022;

    public static final int idSmallC2 = 2131298813;

    public static final int idSmallD = 2131296476;

    public static final int idSmallD0 = 2131297584;

    public static final int idSmallD1 = 2131298023;

    public static final int idSmallD2 = 2131298816;

    public static final int idSmallE = 2131296544;

    public static final int idSmallE0 = 2131297588;

    public static final int idSmallE1 = 2131298039;

    public static final int idSmallE2 = 2131298932;

    public static final int idSmallF = 2131296545;

    public static final int idSmallF0 = 2131297596;

    public static final int idSmallF1 = 2131298042;

    public static final int idSmallF2 = 2131298968;

    public static final int idSmallG = 2131296550;

    public static final int idSmallG0 = 2131297605;

    public static final int idSmallG1 = 2131298049;

    public static final int idSmallG2 = 2131299031;

    public static final int idSmallH = 2131296551;

    public static final int idSmallH0 = 2131297610;

    public static final int idSmallH1 = 2131298065;

    public static final int idSmallH2 = 2131299032;

    public static final int idSmallI = 2131296598;

    public static final int idSmallI0 = 2131297616;

    public static final int idSmallI1 = 2131298077;

    public static final int idSmallI2 = 2131299052;

    public static final int idSmallJ = 2131296599;

    public static final int idSmallJ0 = 2131297623;

    public static final int idSmallJ1 = 2131298084;

    public static final int idSmallJ2 = 2131299086;

    public static final int idSmallK = 2131296637;

    public static final int idSmallK0 = 2131297625;

    public static final int idSmallK1 = 2131298098;

    public static final int idSmallK2 = 2131299095;

    public static final int idSmallL = 2131296676;

    public static final int idSmallL0 = 2131297628;

    public static final int idSmallL1 = 2131298117;

    public static final int idSmallL2 = 2131299098;

    public static final int idSmallM = 2131296745;

    public static final int idSmallM0 = 2131297649;

    /**
     * Slot 1 in ListTextBindingImpl, which becomes firstTextView.
     */
    public static final int idSmallM1 = 2131298136;

    public static final int idSmallM2 = 2131299099;

    public static final int idSmallN = 2131296803;

    public static final int idSmallN0 = 2131297673;

    public static final int idSmallN1 = 2131298140;

    public static final int idSmallN2 = 2131299180;

    public static final int idSmallO = 2131296804;

    public static final int idSmallO0 = 2131297677;

    /**
     * Slot 3 in ImageTextBindingImpl, which becomes secondTextView.
     */
    public static final int idSmallO1 = 2131298143;

    public static final int idSmallO2 = 2131299199;

    public static final int idSmallP = 2131296807;

    /**
     * Slot 2 in ListTextBindingImpl, which becomes its linearLayout.
     */
    public static final int idSmallP0 = 2131297702;

    public static final int idSmallP1 = 2131298153;

    public static final int idSmallP2 = 2131299209;

    public static final int idSmallQ = 2131296862;

    public static final int idSmallQ0 = 2131297705;

    public static final int idSmallQ1 = 2131298155;

    public static final int idSmallQ2 = 2131299219;

    public static final int idSmallR = 2131296944;

    /**
     * Slot 2 in ImageListBindingImpl, which becomes topLinearLayout.
     */
    public static final int idSmallR0 = 2131297706;

    /**
     * Slot 4 in ListTextBindingImpl, which becomes secondTextView.
     */
    public static final int idSmallR1 = 2131298156;

    public static final int idSmallR2 = 2131299235;

    public static final int idSmallS = 2131296954;

    public static final int idSmallS0 = 2131297717;

    public static final int idSmallS1 = 2131298184;

    public static final int idSmallS2 = 2131299242;

    public static final int idSmallT = 2131297077;

    public static final int idSmallT0 = 2131297732;

    public static final int idSmallT1 = 2131298195;

    public static final int idSmallT2 = 2131299243;

    public static final int idSmallU = 2131297083;

    /**
     * Slot 1 in ImageListBindingImpl, which becomes bottomLinearLayout.
     */
    public static final int idSmallU0 = 2131297734;

    public static final int idSmallU1 = 2131298202;

    public static final int idSmallU2 = 2131299244;

    public static final int idSmallV = 2131297084;

    public static final int idSmallV0 = 2131297775;

    public static final int idSmallV1 = 2131298207;

    public static final int idSmallV2 = 2131299245;

    public static final int idSmallW = 2131297132;

    public static final int idSmallW0 = 2131297776;

    public static final int idSmallW1 = 2131298214;

    public static final int idSmallW2 = 2131299246;

    public static final int idSmallX = 2131297141;

    public static final int idSmallX0 = 2131297782;

    public static final int idSmallX1 = 2131298220;

    public static final int idSmallX2 = 2131299247;

    public static final int idSmallY = 2131297173;

    /**
     * Used by two layouts: slot 6 in ImageListBindingImpl and slot 3 in ListTextBindingImpl, both
     * times the RecyclerView. Each class keeps its own table, so the shared key does not collide.
     */
    public static final int idSmallY0 = 2131297794;

    public static final int idSmallY1 = 2131298246;

    public static final int idSmallY2 = 2131299248;

    public static final int idSmallZ = 2131297174;

    public static final int idSmallZ0 = 2131297801;

    public static final int idSmallZ1 = 2131298247;

    public static final int idSmallZ2 = 2131299249;
}
