package com.taltatix.ticket;

/**
 * Ids of the bindable properties of this module's bindings; _all stands for every property.
 */
public class BR {
    public static final int _all = 0;

    public static final int bean = 1;

    public static final int orderRecord = 2;

    public static final int record = 3;

    public static final int response = 4;

    public static final int selected = 5;

    public static final int workOrder = 6;
}
