/*
 * Holds the ProgressBar and TextView of the progress layout as final fields. ProgressBinding
 * supplies them from mapped slots 2 and 1 after the ViewDataBinding base is set up.
 */
package com.taltatix.quality_internal.binding;

import android.view.View;

public abstract class ProgressBindingBase extends androidx.databinding.ViewDataBinding {
    public final android.widget.ProgressBar mProgress;
    public final android.widget.TextView mTvFileName;

    protected ProgressBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.ProgressBar mProgress, android.widget.TextView mTvFileName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mProgress = mProgress;
        this.mTvFileName = mTvFileName;
    }
}
