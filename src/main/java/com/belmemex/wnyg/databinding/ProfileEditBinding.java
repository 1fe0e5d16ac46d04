/*
 * Maps a LinearLayout-rooted profile editing layout onto EditProfileBinding's twelve views: a
 * title layout, text and edit fields, image views, a portrait widget and three
 * DrawableCenterTextViews. No variables are bound. invalidateAll sets bit 0x1, and each pass only
 * clears the flags.
 */
package com.belmemex.wnyg.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.belmemex.wnyg.R;

public class ProfileEditBinding extends EditProfileBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1–12 must stay unique and below the count of 13 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.common_title_layout, 1);
        sViewsWithIds.put(R.id.register_dash_line, 2);
        sViewsWithIds.put(R.id.head_container, 3);
        sViewsWithIds.put(R.id.input_layout_account_phone, 4);
        sViewsWithIds.put(R.id.input_view_account_phone, 5);
        sViewsWithIds.put(R.id.input_view_nickname, 6);
        sViewsWithIds.put(R.id.input_layout_nickname, 7);
        sViewsWithIds.put(R.id.input_view_id, 8);
        sViewsWithIds.put(R.id.input_layout_id, 9);
        sViewsWithIds.put(R.id.sex, 10);
        sViewsWithIds.put(R.id.sex_male, 11);
        sViewsWithIds.put(R.id.sex_female, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ProfileEditBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ProfileEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the parent's parameters, not the slot numbers: 1, 4, 8, 5, 6, 9, 7, 3,
        // 2, 10, 12, 11. For example, sex_female in slot 12 is passed before sex_male in slot 11,
        // so swapping either would still compile but attach the wrong view.
        super(bindingComponent, root, 0
            , (com.taltatix.baseui.widget.CommTitleLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (com.taltatix.baseui.widget.KQUserPortraitWidget) bindings[2]
            , (com.taltatix.baseui.widget.DrawableCenterTextView) bindings[10]
            , (com.taltatix.baseui.widget.DrawableCenterTextView) bindings[12]
            , (com.taltatix.baseui.widget.DrawableCenterTextView) bindings[11]
            );
        // Slot 0 holds the root, found through its tag rather than by id; the tag is cleared once
        // the reference is kept.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag records this binding on the root view so it can be looked up from that view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 exists; it is enough to make hasPendingBindings return true until
                // the next pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable was ever registered and there is nothing to
        // react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view is written; zeroing the flags is the whole pass, after which hasPendingBindings
        // returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
