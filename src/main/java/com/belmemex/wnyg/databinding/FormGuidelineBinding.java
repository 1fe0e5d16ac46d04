/*
 * Supplies the concrete binding for a form layout. mapBindings() fills fourteen slots, and slots 1
 * to 13 go to LoginFormBinding as five plain Views, four text views, two AppCompatEditTexts, one
 * more text view and a Guideline. The root at slot 0 stays here. mDirtyFlags is set by
 * invalidateAll() and cleared by executeBindings() under the instance lock.
 */
package com.belmemex.wnyg.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/**
 * No bound expressions here. Only the root is tagged and the other thirteen views come from the id
 * map, so executeBindings() just clears the flags.
 */
public class FormGuidelineBinding extends LoginFormBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Every entry maps a view id to a slot from 1 to 13. The constructor casts each slot to a
        // fixed type, so a view whose class changes in the layout makes construction throw
        // ClassCastException.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131299199, 1);
        sViewsWithIds.put(2131298320, 2);
        sViewsWithIds.put(2131297447, 3);
        sViewsWithIds.put(2131297517, 4);
        sViewsWithIds.put(2131298236, 5);
        sViewsWithIds.put(2131297450, 6);
        sViewsWithIds.put(2131297520, 7);
        sViewsWithIds.put(2131298241, 8);
        sViewsWithIds.put(2131297451, 9);
        sViewsWithIds.put(2131297453, 10);
        sViewsWithIds.put(2131297454, 11);
        sViewsWithIds.put(2131297940, 12);
        sViewsWithIds.put(2131297981, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Starts all-ones; invalidateAll() in the constructor narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    /**
     * Public entry point; it builds the slot array that the private constructor needs before its
     * super() call.
     */
    public FormGuidelineBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FormGuidelineBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            );
        // Slot 0 is the root; its tag is cleared and setRootTag() records this binding on it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs as the last step, so the first scheduled pass finds every field assigned.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction or invalidateAll() until executeBindings() has run.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Zero local fields go to super(), so nothing is observed and this always reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy is never read, since there are no expressions, but zeroing the flags here
            // is what makes hasPendingBindings() return false after a pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
