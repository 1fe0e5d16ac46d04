/*
 * Exposes the views of a list page as final fields: a title layout, three linear layouts, a list
 * and three texts. A subclass resolves them and passes them to the protected constructor. That
 * constructor initialises ViewDataBinding first and then stores each view unchanged, without
 * reading or changing it.
 */
package com.taltatix.quality.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.taltatix.baseui.widget.CommTitleLayout;

/**
 * Binding for a list page layout with a {@link CommTitleLayout} and a recycler view.
 */
public abstract class TitleRecyclerBinding extends ViewDataBinding {

    public final CommTitleLayout titleLayout;
    public final LinearLayout mLLBottom;
    public final LinearLayout mLLOperatorLayout;
    public final LinearLayout rightLayout;
    public final RecyclerView recyclerView;
    public final TextView mTvNextStep;
    public final TextView mTvSubmit;
    public final TextView thirdText;

    /**
     * The compiler cannot tell the three LinearLayout parameters apart, nor the three TextView
     * parameters. A subclass must therefore keep this order: bottom, operator and right layouts,
     * then mTvNextStep, mTvSubmit and thirdText.
     */
    protected TitleRecyclerBinding(Object component, View rootView,
                                     int localFieldCount,
                                     CommTitleLayout titleLayout,
                                     LinearLayout mLLBottom,
                                     LinearLayout mLLOperatorLayout,
                                     LinearLayout rightLayout,
                                     RecyclerView recyclerView,
                                     TextView mTvNextStep,
                                     TextView mTvSubmit,
                                     TextView thirdText) {
        super(component, rootView, localFieldCount);
        this.titleLayout = titleLayout;
        this.mLLBottom = mLLBottom;
        this.mLLOperatorLayout = mLLOperatorLayout;
        this.rightLayout = rightLayout;
        this.recyclerView = recyclerView;
        this.mTvNextStep = mTvNextStep;
        this.mTvSubmit = mTvSubmit;
        this.thirdText = thirdText;
    }
}
