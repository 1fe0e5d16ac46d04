/*
 * Binds the search screen layout: bind looks up its four id-carrying child views under a root once
 * and keeps them in final fields, so callers reach them without further lookups. The private
 * constructor leaves bind as the only way in. bind refuses to build a half-filled binding: a
 * missing view ends it with an exception naming that view's id.
 */
package com.pelmeza.baseui.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmeza.baseui.R;

/**
 * View binding of act_base_search: the views of the layout that carry an id, looked up once.
 */
public final class ActBaseSearchBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatEditText editText;

    @NonNull
    public final ImageView mIvSearchClear;

    @NonNull
    public final RecyclerView mRvSearchList;

    @NonNull
    public final View view;

    /**
     * Takes views that are already found; bind has checked them all for null first.
     */
    private ActBaseSearchBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatEditText editText,
            @NonNull ImageView mIvSearchClear, @NonNull RecyclerView mRvSearchList, @NonNull View view) {
        this.rootView = rootView;
        this.editText = editText;
        this.mIvSearchClear = mIvSearchClear;
        this.mRvSearchList = mRvSearchList;
        this.view = view;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The root must be a ConstraintLayout, or the cast at the end throws ClassCastException.
     */
    @NonNull
    public static ActBaseSearchBinding bind(@NonNull View rootView) {
        AppCompatEditText editText = ViewBindings.findChildViewById(rootView, R.id.editText);
        ImageView mIvSearchClear = ViewBindings.findChildViewById(rootView, R.id.mIvSearchClear);
        RecyclerView mRvSearchList = ViewBindings.findChildViewById(rootView, R.id.mRvSearchList);
        View view = ViewBindings.findChildViewById(rootView, R.id.view);
        // Ids are checked in field order, so the message names the first missing one: with
        // mRvSearchList and view both absent, it names mRvSearchList.
        if (editText == null || mIvSearchClear == null || mRvSearchList == null || view == null) {
            String missing = rootView.getResources().getResourceName(editText == null ? R.id.editText
                    : mIvSearchClear == null ? R.id.mIvSearchClear : mRvSearchList == null ? R.id.mRvSearchList : R.id.view);
            throw new NullPointerException("Missing required view with ID: ".concat(missing));
        }
        return new ActBaseSearchBinding((ConstraintLayout) rootView, editText, mIvSearchClear, mRvSearchList, view);
    }
}
