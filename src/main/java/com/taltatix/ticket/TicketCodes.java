package com.taltatix.ticket;

/**
 * Each name spells its value. These are compile-time constants, so callers hold copies and must be
 * recompiled after a change.
 */
public class TicketCodes {

    public static final int CODE_ZERO = 0;

    public static final int CODE_FIVE = 5;

    public static final int CODE_NINE = 9;
}
