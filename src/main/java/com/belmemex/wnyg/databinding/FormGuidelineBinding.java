package com.belmemex.wnyg.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.d_2;

/**
 * No bound expressions here. Only the root is tagged and the other thirteen views come from the id
 * map, so p() just clears the flags.
 */
public class FormGuidelineBinding extends LoginFormBinding {

    @Nullable
    private static final ViewDataBinding.j_2 sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Values 1 to 13 are bindings slots and must stay below the 14 passed as the array size.
        // Slot 0 is the root.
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
     * Starts all-ones; z() in the constructor narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public FormGuidelineBinding(@Nullable d_2 bindingComponent, @NonNull View root) {
        // 14 is root slot 0 plus the thirteen id-mapped slots.
        this(bindingComponent, root, ViewDataBinding.C(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FormGuidelineBinding(d_2 bindingComponent, View root, Object[] bindings) {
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
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        M(root);
        z();
    }

    @Override
    public boolean x() {
        // True from construction or z() until p() has run.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void z() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        H();
    }

    @Override
    protected boolean D(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void p() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
