/*
 * Holds five public final view references for a list section. A subclass sets them once through
 * the protected constructor, with views it has already located, and none are reassigned.
 */
package com.belmemex.attendance.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListLayoutBinding extends ViewDataBinding {
    public final LinearLayout mLLTopTip;
    public final RecyclerView listView;
    public final TextView sectionTitleText;
    public final TextView countText;
    public final TextView moreText;

    /**
     * The three TextView parameters share a type, so their order must match what the subclass
     * passes.
     */
    protected ListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout mLLTopTip, RecyclerView listView, TextView sectionTitleText,
            TextView countText, TextView moreText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mLLTopTip = mLLTopTip;
        this.listView = listView;
        this.sectionTitleText = sectionTitleText;
        this.countText = countText;
        this.moreText = moreText;
    }
}
