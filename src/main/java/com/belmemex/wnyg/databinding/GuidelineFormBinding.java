/*
 * Binds a ConstraintLayout-rooted layout with no data variables to DividedLabelRowBinding,
 * supplying a Guideline, four TextViews and three plain Views. mapBindings fills a 9-slot array
 * from the eight ids in sViewsWithIds plus the root in slot 0. The private constructor casts those
 * slots in the superclass's parameter order. The dirty flag only records invalidateAll, and
 * executeBindings clears it without touching any view.
 */
package com.belmemex.wnyg.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belmemex.wnyg.R;

public class GuidelineFormBinding extends DividedLabelRowBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers start at 1 because slot 0 in the bindings array holds the root
        // ConstraintLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 1);
        sViewsWithIds.put(R.id.titleText, 2);
        sViewsWithIds.put(R.id.labelText, 3);
        sViewsWithIds.put(R.id.firstColumnDivider, 4);
        sViewsWithIds.put(R.id.secondColumnDivider, 5);
        sViewsWithIds.put(R.id.thirdColumnDivider, 6);
        sViewsWithIds.put(R.id.contentHint, 7);
        sViewsWithIds.put(R.id.labelHint, 8);
    }
    // views
    @NonNull
    private final ConstraintLayout mRootLayout;

    public GuidelineFormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 equals the highest slot, 8, plus one for the root. Adding an id with a higher slot
        // requires raising this count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private GuidelineFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // DividedLabelRowBinding's parameter order, not slot order, decides the sequence. The
        // column-divider Views from slots 6, 5 and 4 come first, then the TextViews from 2, 8, 7
        // and 3, and the Guideline from slot 1 last.
        super(bindingComponent, root, 0
            , (View) bindings[6]
            , (View) bindings[5]
            , (View) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            , (Guideline) bindings[1]
            );
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // Sets the invalidateAll flag and schedules a rebind, so a pass will run executeBindings
        // once after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag starts with all bits set, so this is true until the first executeBindings.
            // After that only invalidateAll makes it true again.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so this never requests a rebind.
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all the pass does; nothing in this layout reads a variable.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidateAll
    flag mapping end*/
}
