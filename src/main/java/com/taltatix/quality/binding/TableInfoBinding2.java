/*
 * Holds fixed references to two images, a table and three text views. The protected constructor
 * stores them in parameter order from views that a subclass finds in the layout. They are set once
 * and stay the same for the life of the binding.
 */
package com.taltatix.quality.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TableInfoBinding2 extends ViewDataBinding {
    
    public final android.widget.ImageView firstIcon;
    public final android.widget.ImageView secondIcon;
    public final android.widget.TableLayout infoTable;
    public final android.widget.TextView firstLabel;
    public final android.widget.TextView secondLabel;
    public final android.widget.TextView mTvInspectionFlag;
    
    protected TableInfoBinding2(Object bindingComponent, View root, int localFieldCount, 
        android.widget.ImageView firstIcon
        , android.widget.ImageView secondIcon
        , android.widget.TableLayout infoTable
        , android.widget.TextView firstLabel
        , android.widget.TextView secondLabel
        , android.widget.TextView mTvInspectionFlag) {
        // Swapping two ImageView or two TextView arguments still type-checks but puts the wrong
        // view behind a field name.
        super(bindingComponent, root, localFieldCount);
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.infoTable = infoTable;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.mTvInspectionFlag = mTvInspectionFlag;
    }
}
