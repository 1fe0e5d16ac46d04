/*
 * Keeps final references to two LinearLayout panels and three TextViews of one inflated layout. A
 * subclass constructor supplies each view after finding it in the view tree.
 */
package com.taltatix.quality_internal.binding;

import android.view.View;

public abstract class HeaderBindingBase extends androidx.databinding.ViewDataBinding {
    public final android.widget.LinearLayout leftPanel;
    public final android.widget.LinearLayout rightPanel;
    public final android.widget.TextView headerText;
    public final android.widget.TextView subtitleText;
    public final android.widget.TextView footerText;

    protected HeaderBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.LinearLayout leftPanel, android.widget.LinearLayout rightPanel, android.widget.TextView headerText, android.widget.TextView subtitleText, android.widget.TextView footerText) {
        // The shared ViewDataBinding state is set up first from the root view and the
        // observed-field count, then the five views are stored unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.headerText = headerText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }
}
