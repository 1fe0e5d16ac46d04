/*
 * Shows one access record. setRecord stores it, sets bit 0 and requests a rebind. executeBindings
 * later reads the record's method, position and time and writes them into three text views. The
 * setter, invalidateAll and executeBindings share the dirty bits under the instance lock.
 */
package com.belmemex.wnyg.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.belmemex.wnyg.entity.response.OwnerDetailResponse;

public class UserAccessRecordItemBinding extends UserAccessRecordBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Null because all three text views are found by binding tag into slots 1 to 3, and none by
     * id.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private final ConstraintLayout mRoot;

    private long mDirtyFlags = -1L;

    public UserAccessRecordItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private UserAccessRecordItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base receives slots 2, 1 and 3 in that order, following its parameter list rather
        // than slot order.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[3]);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.timeText.setTag(null);
        this.nameText.setTag(null);
        // All three views were located through their binding tags, so the tags are cleared once
        // the base holds the references.
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the full-rebind bit. It alone is enough for executeBindings to rewrite
                // all three views.
                mDirtyFlags = 0x2L;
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
        return false;
    }

    @Override
    public void setRecord(OwnerDetailResponse.Data.UserAccessRecord record) {
        this.mRecord = record;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the clear happen together under the lock. A setRecord landing
            // during the view updates re-marks the binding for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OwnerDetailResponse.Data.UserAccessRecord record = this.mRecord;
        java.lang.String recordMethod = null;
        java.lang.String recordPosition = null;
        java.lang.String recordTime = null;

        // bit 0: record changed, bit 1: full rebind
        if ((dirtyFlags & 0x3L) != 0) {



                // A null record leaves all three strings null, so the text views are emptied
                // rather than keeping the previous record's text.
                if (record != null) {
                    // read record.method
                    recordMethod = record.getMethod();
                    // read record.position
                    recordPosition = record.getPosition();
                    // read record.time
                    recordTime = record.getTime();
                }
        }
        // Example: a new binding holds 0x2, and setRecord makes it 0x3. One pass writes all three
        // views. When flags are 0, the views keep their current text.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, recordMethod);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, recordPosition);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, recordTime);
        }
    }
}
