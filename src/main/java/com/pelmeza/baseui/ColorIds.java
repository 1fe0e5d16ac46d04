/*
 * Each field copies one R.color id and holds an id, not a colour value, so callers still resolve
 * it, for example with ContextCompat.getColor. Several names are shared with ColorRes.
 */
package com.pelmeza.baseui;

/**
 * Colour resource ids under the names the list adapters and state beans use.
 */
public final class ColorIds {
    public static final int approvalAddPerson = R.color.approvalAddPerson;

    public static final int approvalDelay = R.color.approvalDelay;

    public static final int approvalForceClose = R.color.approvalForceClose;

    public static final int approvalHangUp = R.color.approvalHangUp;

    public static final int approvalManHour = R.color.approvalManHour;

    public static final int approvalRedeploy = R.color.approvalRedeploy;

    public static final int colorDanger = R.color.colorDanger;

    /**
     * Same resource as ColorRes.colorHighlight. dividerColor and textNormal below likewise match
     * their ColorRes namesakes, so either class gives the same id.
     */
    public static final int colorHighlight = R.color.colorHighlight;

    public static final int colorMuted = R.color.colorMuted;

    public static final int colorPrimaryText = R.color.colorPrimaryText;

    public static final int colorSecondary = R.color.colorSecondary;

    public static final int confirmText = R.color.confirmText;

    public static final int dividerColor = R.color.dividerColor;

    public static final int itemBgEven = R.color.itemBgEven;

    public static final int itemBgOdd = R.color.itemBgOdd;

    /**
     * A different resource from textNormal below, although the two names differ only in word
     * order.
     */
    public static final int normalText = R.color.normalText;

    /**
     * Keeps the resource's snake-case name, unlike the camel-case fields around it.
     */
    public static final int order_type_one_color = R.color.order_type_one_color;

    public static final int order_type_other_color = R.color.order_type_other_color;

    public static final int overtimeText = R.color.overtimeText;

    public static final int statusAbnormal = R.color.statusAbnormal;

    public static final int statusDefault = R.color.statusDefault;

    public static final int statusProcessing = R.color.statusProcessing;

    public static final int textHighlight = R.color.textHighlight;

    public static final int textInactive = R.color.textInactive;

    public static final int textNormal = R.color.textNormal;

    public static final int textUserHighlight = R.color.textUserHighlight;
}
