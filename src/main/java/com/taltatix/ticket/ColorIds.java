/*
 * Maps the colour names used by the ticket views onto shared colour resources. Each approval type
 * has its own entry, while status, text and order-type colours reuse a few resources. Because
 * aliases share ids, editing a colour resource moves every name that points at it.
 */
package com.taltatix.ticket;

/**
 * Colour resources under the names the module's views use.
 */
public final class ColorIds {
    /**
     * Each approval-type colour has a constant of the same name in IconRes, which holds that
     * type's icon.
     */
    public static final int approvalAddPerson = R.color.color_6B7DFF;
    public static final int approvalDelay = R.color.color_FA9E4D;
    public static final int approvalForceClose = R.color.color_FF4F4D;
    public static final int approvalHangUp = R.color.color_E6A23C;
    public static final int approvalManHour = R.color.color_52C41A;
    public static final int approvalRedeploy = R.color.color_1890FF;
    /**
     * colorDanger, overtimeText, statusAbnormal and approvalForceClose all resolve to one
     * resource.
     */
    public static final int colorDanger = R.color.color_FF4F4D;
    /**
     * colorHighlight, confirmText, textHighlight, textUserHighlight and order_type_other_color
     * share one resource. colorMuted, statusDefault and textInactive share another.
     */
    public static final int colorHighlight = R.color.color_6B7EFF;
    public static final int colorMuted = R.color.color_999;
    public static final int colorPrimaryText = R.color.color_333333;
    public static final int colorSecondary = R.color.color_666;
    public static final int confirmText = R.color.color_6B7EFF;
    public static final int normalText = R.color.color_333333;
    public static final int order_type_one_color = R.color.color_FF6B6B;
    public static final int order_type_other_color = R.color.color_6B7EFF;
    public static final int overtimeText = R.color.color_FF4F4D;
    public static final int statusAbnormal = R.color.color_FF4F4D;
    public static final int statusDefault = R.color.color_999;
    public static final int statusProcessing = R.color.color_1890FF;
    public static final int textHighlight = R.color.color_6B7EFF;
    public static final int textInactive = R.color.color_999;
    public static final int textNormal = R.color.color_333333;
    public static final int textUserHighlight = R.color.color_6B7EFF;
}
