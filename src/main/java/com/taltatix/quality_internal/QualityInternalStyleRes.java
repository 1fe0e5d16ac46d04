package com.taltatix.quality_internal;

/**
 * Styles under the names the module's dialogs use.
 */
public final class QualityInternalStyleRes {
    public static final int dialogAnimation = R.style.dialogAnimation;
    public static final int dialogStyle = R.style.dialogStyle;

    private QualityInternalStyleRes() {
    }
}
