/*
 * Fills ShiftInfoBinding from a layout of eight slots: the root ConstraintLayout in slot 0 and
 * seven views with IDs in slots 1 to 7. The constructor forwards the slots to the base by
 * position, clears the root tag and triggers a first pass. With no binding expressions, that pass
 * only resets mDirtyFlags, the only state guarded by the instance lock.
 */
package com.belmemex.attendance.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.belmemex.attendance.AttendanceIds;

public class ShiftInfoDetailBinding extends ShiftInfoBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    static {
        // The IDs carry a shift prefix while the base fields do not, and the constructor pairs
        // them by slot. For example, slot 4 (tvShiftTitle) goes to mTvTitle and slot 2
        // (tvShiftValue) goes to mTvBack.
        sViewsWithIds.put(AttendanceIds.ivArrow, 1);
        sViewsWithIds.put(AttendanceIds.tvShiftValue, 2);
        sViewsWithIds.put(AttendanceIds.ivShiftIcon, 3);
        sViewsWithIds.put(AttendanceIds.tvShiftTitle, 4);
        // Slot 5 is the first argument in the super call, so it fills viewDivider.
        sViewsWithIds.put(AttendanceIds.viewDivider, 5);
        sViewsWithIds.put(AttendanceIds.tvShiftSubtitle, 6);
        sViewsWithIds.put(AttendanceIds.tvShiftLabel, 7);
    }

    public ShiftInfoDetailBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots span the root in 0 and the highest ID slot, 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since zero observable fields are registered.
        return false;
    }

    private ShiftInfoDetailBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The remaining pairs: slot 3 (ivShiftIcon) becomes mIvResult, slot 1 (ivArrow) becomes
        // mIvClose, slot 6 (tvShiftSubtitle) becomes mTvTime and slot 7 (tvShiftLabel) becomes
        // mTvTimeErrorTip.
        super(bindingComponent, root, 0, (View) bindings[5], (ImageView) bindings[3], (ImageView) bindings[1], (TextView) bindings[4], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        setRootTag(root);
        // Moves the flags from -1 to 1 before the scheduled pass clears them.
        invalidateAll();
    }
}
