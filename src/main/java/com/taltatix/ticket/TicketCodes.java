/*
 * Gathers int constants in one place: three literal codes and six values copied from BR, the last
 * two under their source names.
 */
package com.taltatix.ticket;

public class TicketCodes {

    public static final int CODE_ZERO = 0;

    public static final int CODE_FIVE = 5;

    public static final int CODE_NINE = 9;

    public static final int ALL_FIELDS = BR._all;

    public static final int ORDER_RECORD = BR.orderRecord;

    public static final int RESPONSE = BR.response;

    public static final int WORK_ORDER = BR.workOrder;

    public static final int record = BR.record;

    public static final int selected = BR.selected;
}
