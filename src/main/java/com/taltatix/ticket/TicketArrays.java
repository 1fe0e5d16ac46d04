package com.taltatix.ticket;

/**
 * String arrays under the names the module's tab screens use.
 */
public final class TicketArrays {
    public static final int myDealApprovalState = R.array.ticket_work_order_my_approval_state;
    public static final int ticket_work_order_type_all = R.array.ticket_work_order_type_all;
    public static final int workOrderTypeAll = R.array.ticket_work_order_type_all;
}
