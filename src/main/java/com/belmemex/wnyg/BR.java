package com.belmemex.wnyg;

/**
 * Ids of the bindable properties of the app's bindings; _all stands for every property.
 */
public class BR {
    public static final int _all = 0;
}
