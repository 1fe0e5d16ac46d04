package com.taltatix.quality_internal;

/**
 * String arrays under the names the module's screens use.
 */
public final class StringArrayResources {
    public static final int taskState = R.array.quality_internal_task_state;

    private StringArrayResources() {
    }
}
