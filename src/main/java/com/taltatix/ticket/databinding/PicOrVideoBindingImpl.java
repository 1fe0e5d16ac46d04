/*
 * Binds a small layout with one label and one icon to BasePicOrVideoBinding. Two IDs map to slots
 * 1 and 2 of the mapBindings array, and the root LinearLayout takes slot 0. The constructor hands
 * the views to the base and marks the binding dirty. There is no variable to bind, so
 * executeBindings just clears the flag.
 */
package com.taltatix.ticket.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.taltatix.ticket.TicketResourceIds;

public class PicOrVideoBindingImpl extends BasePicOrVideoBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    private final LinearLayout mRootLayout;

    static {
        sIncludes = null;
        // The three slots requested from mapBindings are the root at 0, the label at 1 and the
        // icon at 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(TicketResourceIds.labelText, 1);
        sViewsWithIds.put(TicketResourceIds.iconImage, 2);
    }

    public PicOrVideoBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view,
                3, sIncludes, sViewsWithIds));
    }

    private PicOrVideoBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // The base takes the icon first and the label second, so slot 2 is passed before slot 1.
        super(bindingComponent,
                root,
                0,
                (ImageView) bindings[2],
                (TextView) bindings[1]);
        this.mRootLayout = ((LinearLayout) bindings[0]);//root
        // Clears the root's marker tag and then stores this binding on the root view for later
        // lookup.
        this.mRootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit marks the binding dirty, replacing the -1 start value. requestRebind then
            // schedules the pass that clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means changes to any observed object are ignored. None are registered,
        // since localFieldCount is 0.
        return false;
    }

}
