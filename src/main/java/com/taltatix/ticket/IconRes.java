/*
 * Maps icon names onto images: six approval-type icons named like the ColorIds approval colours,
 * two order-type icons, in-time and overtime marks, and a phone icon. The approval and phone icons
 * come from R.drawable and the rest from R.mipmap.
 */
package com.taltatix.ticket;

/**
 * Icons under the names the module's lists and records use.
 */
public final class IconRes {
    public static final int approvalAddPerson = R.drawable.ticket_ic_approval_add_person;
    public static final int approvalDelay = R.drawable.ticket_ic_approval_delay;
    public static final int approvalForceClose = R.drawable.ticket_ic_approval_force_close;
    public static final int approvalHangUp = R.drawable.ticket_ic_approval_hang_up;
    public static final int approvalManHour = R.drawable.ticket_ic_approval_man_hour;
    public static final int approvalRedeploy = R.drawable.ticket_ic_approval_redeploy;
    /**
     * These four come from R.mipmap, not R.drawable. If one of the images moves to a drawable
     * folder, its reference here must change too.
     */
    public static final int ic_order_type_one = R.mipmap.ticket_ic_order_type_first;
    public static final int ic_order_type_other = R.mipmap.ticket_ic_order_type_other;
    public static final int normal = R.mipmap.ic_in_time;
    public static final int overtime = R.mipmap.ic_overtime;
    public static final int phoneIcon = R.drawable.ticket_ic_phone;
}
