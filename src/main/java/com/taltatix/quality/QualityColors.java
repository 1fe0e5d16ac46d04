/*
 * Gives short names to colour resources, several of which point to the same resource, so a change
 * to that resource moves every name on it at once. Each field is a resource id that must be
 * resolved against a context before it can be drawn.
 */
package com.taltatix.quality;

/**
 * Colour resources under the names the module's views use.
 */
public final class QualityColors {
    /**
     * addPicIconTint and addPicTint are the same resource.
     */
    public static final int addPicIconTint = R.color.color_999;
    public static final int addPicTint = R.color.color_999;
    public static final int arriveDesc = R.color.color_666;
    /**
     * arriveLabel, titleText and valueZeroColor share color_333333.
     */
    public static final int arriveLabel = R.color.color_333333;
    /**
     * changeUserColor, statusAccent, statusInProgress and valueOneColor all use color_6B7EFF.
     */
    public static final int changeUserColor = R.color.color_6B7EFF;
    public static final int colorPrimary = R.color.colorPrimary;
    public static final int colorSecondary = R.color.colorSecondary;
    public static final int component_common_delete_tint = R.color.color_FF4F4D;
    /**
     * divider and dividerColor are two different resources.
     */
    public static final int divider = R.color.divider;
    public static final int dividerColor = R.color.dividerColor;
    /**
     * listBackground and statusPlain share color_F5F5F5.
     */
    public static final int listBackground = R.color.color_F5F5F5;
    /**
     * pieEntryLabel and statusBarColor both resolve to white.
     */
    public static final int pieEntryLabel = R.color.white;
    public static final int statusAccent = R.color.color_6B7EFF;
    public static final int statusBarColor = R.color.white;
    /**
     * statusCompleted, statusDone, taskFinished and valueTwoColor share color_1CACB9.
     */
    public static final int statusCompleted = R.color.color_1CACB9;
    public static final int statusDone = R.color.color_1CACB9;
    public static final int statusInProgress = R.color.color_6B7EFF;
    /**
     * statusNotStarted and taskUnfinished share color_FA9E4D.
     */
    public static final int statusNotStarted = R.color.color_FA9E4D;
    /**
     * statusOverdue, taskMissed and valueThreeColor share color_FF6B6B.
     */
    public static final int statusOverdue = R.color.color_FF6B6B;
    public static final int statusPlain = R.color.color_F5F5F5;
    public static final int taskFinished = R.color.color_1CACB9;
    public static final int taskMissed = R.color.color_FF6B6B;
    public static final int taskUnfinished = R.color.color_FA9E4D;
    public static final int titleText = R.color.color_333333;
    public static final int valueOneColor = R.color.color_6B7EFF;
    public static final int valueThreeColor = R.color.color_FF6B6B;
    public static final int valueTwoColor = R.color.color_1CACB9;
    public static final int valueZeroColor = R.color.color_333333;

    private QualityColors() {
    }
}
