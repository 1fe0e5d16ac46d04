/*
 * Holds the id'd views of a search bar: an AppCompatEditText for input, a LinearLayout and a
 * TextView for the search type, and an arrow ImageView. A concrete subclass supplies them once
 * through the protected constructor.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The views of ImageInputRowBinding that have ids, in the order its constructor passes them.
 */
public abstract class SearchBarBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView mIvArrow;
    @NonNull
    public final android.widget.LinearLayout mLLChangeSearchType;
    @NonNull
    public final android.widget.TextView mTvSearchType;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText searchView;

    /**
     * The four views follow the three ViewDataBinding values in field order.
     */
    protected SearchBarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView mIvArrow
        , android.widget.LinearLayout mLLChangeSearchType
        , android.widget.TextView mTvSearchType
        , androidx.appcompat.widget.AppCompatEditText searchView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mIvArrow = mIvArrow;
        this.mLLChangeSearchType = mLLChangeSearchType;
        this.mTvSearchType = mTvSearchType;
        this.searchView = searchView;
    }
}
