/*
 * Holds fixed references to the views of an information block: left-and-right text rows, a warning
 * image, linear sections and several value text views. The protected constructor stores whatever
 * views a subclass passes, in parameter order. The field names are therefore the only link between
 * a field and the view behind it, and the fields stay unchanged for the life of the binding.
 */
package com.taltatix.quality.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class InfoRowsBinding2 extends ViewDataBinding {
    
    public final com.taltatix.baseui.widget.CommLeftAndRightTextLayout rowOne;
    public final com.taltatix.baseui.widget.CommLeftAndRightTextLayout mClRTRemainTime;
    public final android.widget.ImageView mIvTimeWarningFlag;
    public final android.widget.LinearLayout mLLTaskMissCount;
    public final android.widget.LinearLayout mLLTaskTodoCount;
    public final android.widget.LinearLayout sectionThree;
    public final android.widget.TextView valueOne;
    public final android.widget.TextView valueTwo;
    public final android.widget.TextView valueThree;
    public final android.widget.TextView valueFour;
    public final android.widget.TextView valueFive;
    
    protected InfoRowsBinding2(Object bindingComponent, View root, int localFieldCount, 
        com.taltatix.baseui.widget.CommLeftAndRightTextLayout rowOne
        , com.taltatix.baseui.widget.CommLeftAndRightTextLayout mClRTRemainTime
        , android.widget.ImageView mIvTimeWarningFlag
        , android.widget.LinearLayout mLLTaskMissCount
        , android.widget.LinearLayout mLLTaskTodoCount
        , android.widget.LinearLayout sectionThree
        , android.widget.TextView valueOne
        , android.widget.TextView valueTwo
        , android.widget.TextView valueThree
        , android.widget.TextView valueFour
        , android.widget.TextView valueFive) {
        // Fields are assigned in the same order as the parameters. Swapping two LinearLayout or
        // two TextView arguments still type-checks but puts the wrong view behind a name.
        super(bindingComponent, root, localFieldCount);
        this.rowOne = rowOne;
        this.mClRTRemainTime = mClRTRemainTime;
        this.mIvTimeWarningFlag = mIvTimeWarningFlag;
        this.mLLTaskMissCount = mLLTaskMissCount;
        this.mLLTaskTodoCount = mLLTaskTodoCount;
        this.sectionThree = sectionThree;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.valueThree = valueThree;
        this.valueFour = valueFour;
        this.valueFive = valueFive;
    }
}
