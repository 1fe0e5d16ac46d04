/*
 * Fills LeaveFormBinding from a layout of twelve slots: the root LinearLayout in slot 0 and eleven
 * views with IDs in slots 1 to 11. The constructor casts each slot and passes it to the base
 * constructor by position, so the view IDs and field names don't line up. The layout has no
 * binding expressions, so executeBindings only clears mDirtyFlags. hasPendingBindings reports true
 * until the first pass after each invalidateAll.
 */
package com.belmemex.attendance.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import com.pelmeza.basecore.NiceImageView;
import com.belmemex.attendance.AttendanceIds;

public class LeaveFormDetailBinding extends LeaveFormBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    static {
        // Each ID gets a distinct slot. Changing a slot number here also requires changing the
        // matching cast in the private constructor.
        sViewsWithIds.put(AttendanceIds.ivArrow, 1);
        sViewsWithIds.put(AttendanceIds.tvHint, 2);
        sViewsWithIds.put(AttendanceIds.tvTitle, 3);
        sViewsWithIds.put(AttendanceIds.ivClose, 4);
        sViewsWithIds.put(AttendanceIds.flContainer, 5);
        sViewsWithIds.put(AttendanceIds.ivAvatar, 6);
        sViewsWithIds.put(AttendanceIds.ivIcon, 7);
        sViewsWithIds.put(AttendanceIds.tvLabel, 8);
        sViewsWithIds.put(AttendanceIds.etInput, 9);
        sViewsWithIds.put(AttendanceIds.tvSubtitle, 10);
        sViewsWithIds.put(AttendanceIds.tvValue, 11);
    }

    public LeaveFormDetailBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots cover the root in 0 plus the highest ID slot, 11.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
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
        // Always false, because the base is built with zero observable fields.
        return false;
    }

    private LeaveFormDetailBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Pairing is by position: slot 7 (ivIcon) becomes mIvTakePic, slot 1 (ivArrow) becomes del
        // and slot 11 (tvValue) becomes mTvSubmit, while slot 2 (tvHint) becomes tvHint.
        super(bindingComponent, root, 0, (ImageView) bindings[7], (NiceImageView) bindings[6], (AppCompatEditText) bindings[9], (FrameLayout) bindings[5], (ImageView) bindings[1], (ImageView) bindings[4], (TextView) bindings[3], (TextView) bindings[10], (TextView) bindings[8], (TextView) bindings[11], (TextView) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        // Lets the binding be found again from its root view.
        setRootTag(root);
        // Sets the flags to 1 and schedules the first pass.
        invalidateAll();
    }
}
