/*
 * Builds the binding for a layout with a CircleImageView, a LinearLayout, two nested
 * ConstraintLayouts and eight text views. mapBindings() fills a thirteen-slot array; slots 1 to 12
 * go to UserProfileBinding as typed views, and slot 0, the root, stays here. mDirtyFlags is the
 * only mutable state: invalidateAll() sets it and executeBindings() clears it, both under the
 * instance lock, and hasPendingBindings() reads it.
 */
package com.belmemex.wnyg.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/**
 * No bound expressions here. Only the root is tagged and the other twelve views come from the id
 * map, so executeBindings() has nothing to write.
 */
public class AvatarInfoBinding extends UserProfileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Keys are view ids and values are slot indexes; every index must stay below the count of
        // 13 given to mapBindings().
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297165, 1);
        sViewsWithIds.put(2131297239, 2);
        sViewsWithIds.put(2131297596, 3);
        sViewsWithIds.put(2131297696, 4);
        sViewsWithIds.put(2131298214, 5);
        sViewsWithIds.put(2131298272, 6);
        sViewsWithIds.put(2131298273, 7);
        sViewsWithIds.put(2131298276, 8);
        sViewsWithIds.put(2131298271, 9);
        sViewsWithIds.put(2131299237, 10);
        sViewsWithIds.put(2131298252, 11);
        sViewsWithIds.put(2131297940, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Starts all-ones; invalidateAll() in the constructor narrows it to 0x1, which stays until the next executeBindings().
     */
    private long mDirtyFlags = -1L;

    /**
     * Resolves the slot array first, because the private constructor needs the views before its
     * super() call.
     */
    public AvatarInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private AvatarInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            );
        // Slot 0 is the root; its tag is cleared and setRootTag() then records this binding on the
        // root view.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from construction or invalidateAll() until executeBindings() has cleared the flags.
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
     * The super() call registers 0 local observable fields, so no change ever arrives here and the
     * answer is always false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing in one locked step means a concurrent invalidateAll() is either
            // seen by this pass or left set for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
