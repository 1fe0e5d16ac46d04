/*
 * Abstract typed holder for a linear layout, a list and two text views, with inflate methods that
 * create it from LayoutIds.listTextLayout.
 */
package com.pelmeza.baseui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmeza.baseui.LayoutIds;

public abstract class ListTextBinding extends ViewDataBinding {
    public final LinearLayout linearLayout;

    public final RecyclerView recyclerView;

    public final TextView firstTextView;

    public final TextView secondTextView;

    /**
     * The parameter order is layout, list, first text, second text; ListTextBindingImpl passes
     * slots 2, 3, 1 and 4 to match.
     */
    protected ListTextBinding(Object obj, View view, int i2, LinearLayout linearLayout, RecyclerView recyclerView, TextView textView, TextView textView2) {
        super(obj, view, i2);
        this.linearLayout = linearLayout;
        this.recyclerView = recyclerView;
        this.firstTextView = textView;
        this.secondTextView = textView2;
    }

    /**
     * z2 decides whether the inflated root is attached to viewGroup; the library's default
     * component is used.
     */
    public static ListTextBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z2) {
        return inflate(layoutInflater, viewGroup, z2, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListTextBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z2, Object obj) {
        // The cast assumes the library returns the binding class for LayoutIds.listTextLayout.
        return (ListTextBinding) ViewDataBinding.inflateInternal(layoutInflater, LayoutIds.listTextLayout, viewGroup, z2, obj);
    }
}
