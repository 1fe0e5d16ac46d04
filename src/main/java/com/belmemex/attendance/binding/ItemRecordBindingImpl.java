/*
 * Builds the concrete record-item binding. The static ID table tells mapBindings which array slot
 * each view lands in, the private constructor hands those slots to ItemRecordBinding, and the
 * dirty-flag methods track pending rebinds. onFieldChange observes nothing, so only invalidateAll
 * marks work, and executeBindings clears that mark without writing to any view.
 */
package com.belmemex.attendance.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelmeza.basecore.NiceImageView;

public class ItemRecordBindingImpl extends ItemRecordBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view ID to its slot in the 12-entry array that mapBindings returns. Slot 0 has no
     * ID entry and is read as the root ConstraintLayout in the constructor, so the IDs use slots 1
     * to 11.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        final SparseIntArray sparseIntArray = new SparseIntArray();
        sparseIntArray.put(com.belmemex.attendance.AttendanceIds.item_line, 1);
        sparseIntArray.put(com.belmemex.attendance.AttendanceIds.item_status_dot, 2);
        sparseIntArray.put(com.belmemex.attendance.AttendanceIds.item_divider, 3);
        sparseIntArray.put(com.belmemex.attendance.AttendanceIds.item_name, 4);
        sparseIntArray.put(com.belmemex.attendance.AttendanceIds.item_location, 5);
        sparseIntArray.put(com.belmemex.attendance.AttendanceIds.item_note, 6);
        sparseIntArray.put(com.belmemex.attendance.AttendanceIds.container_layout, 7);
        sparseIntArray.put(com.belmemex.attendance.AttendanceIds.label_text, 8);
        sparseIntArray.put(com.belmemex.attendance.AttendanceIds.item_time, 9);
        sparseIntArray.put(com.belmemex.attendance.AttendanceIds.item_avatar, 10);
        sparseIntArray.put(com.belmemex.attendance.AttendanceIds.item_value, 11);
        sViewsWithIds = sparseIntArray;
    }
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    public ItemRecordBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 12 is one more than the highest slot in sViewsWithIds; an ID placed in slot 12
        // would need this count raised.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ItemRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example of the slot order: bindings[3] (item_divider) becomes dividerView, and
        // bindings[7] (container_layout) becomes contentLayout.
        super(bindingComponent, root, 0, (View) bindings[3], (View) bindings[2], (NiceImageView) bindings[10], (LinearLayout) bindings[7], (View) bindings[1], (TextView) bindings[4], (TextView) bindings[9], (TextView) bindings[8], (TextView) bindings[5], (TextView) bindings[11], (TextView) bindings[6]);
        ConstraintLayout constraintLayout;
        rootLayout = constraintLayout = (ConstraintLayout) bindings[0];
        // Clears the root's layout tag once mapping has read it; setRootTag then attaches this
        // binding to the root.
        constraintLayout.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
            return;
        }
    }
}
