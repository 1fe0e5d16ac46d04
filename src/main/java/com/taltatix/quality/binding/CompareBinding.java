/*
 * Holds fixed references to two matching groups of views, each made of a constraint panel, a
 * left-and-right text row and an image. A subclass finds these views in an inflated layout and
 * passes them to the protected constructor, which stores each one once.
 */
package com.taltatix.quality.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class CompareBinding extends ViewDataBinding {
    
    public final androidx.constraintlayout.widget.ConstraintLayout leftPanel;
    public final androidx.constraintlayout.widget.ConstraintLayout rightPanel;
    public final com.taltatix.baseui.widget.CommLeftAndRightTextLayout leftRow;
    public final com.taltatix.baseui.widget.CommLeftAndRightTextLayout rightRow;
    public final android.widget.ImageView leftIcon;
    public final android.widget.ImageView rightIcon;
    
    protected CompareBinding(Object bindingComponent, View root, int localFieldCount, 
        androidx.constraintlayout.widget.ConstraintLayout leftPanel
        , androidx.constraintlayout.widget.ConstraintLayout rightPanel
        , com.taltatix.baseui.widget.CommLeftAndRightTextLayout leftRow
        , com.taltatix.baseui.widget.CommLeftAndRightTextLayout rightRow
        , android.widget.ImageView leftIcon
        , android.widget.ImageView rightIcon) {
        // localFieldCount goes to ViewDataBinding, which uses it to size its table of observed
        // fields. The panel, row and icon fields are assigned only after this call returns.
        super(bindingComponent, root, localFieldCount);
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.leftRow = leftRow;
        this.rightRow = rightRow;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
    }
}
