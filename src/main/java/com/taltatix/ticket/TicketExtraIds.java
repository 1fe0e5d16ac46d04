/*
 * Holds four int constants: two literal ids named after their own values, and two style ids taken
 * from R.
 */
package com.taltatix.ticket;

public final class TicketExtraIds {

    public static final int ID_2131951952 = 2131951952;

    public static final int ID_2131951981 = 2131951981;

    public static final int DIALOG_STYLE = R.style.right_dialog_common;

    public static final int DIALOG_ANIMATION = R.style.rightDialogAnim;
}
