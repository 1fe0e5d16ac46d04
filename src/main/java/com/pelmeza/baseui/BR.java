package com.pelmeza.baseui;

/**
 * Ids of the bindable properties of this module's bindings; _all stands for every property.
 */
public class BR {
    public static final int _all = 0;

    public static final int nameValue = 1;
}
