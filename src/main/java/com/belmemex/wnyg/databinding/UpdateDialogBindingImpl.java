/*
 * Concrete binding for an update dialog layout with texts, an image, a progress bar and their
 * containers, found once by id and passed to the abstract parent. No variables are bound, so
 * rebinding only clears mDirtyFlags.
 */
package com.belmemex.wnyg.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.mobile.auth.R;

public class UpdateDialogBindingImpl extends AbstractProgressItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine ids fill slots 1 to 9 after the root at slot 0, so mapBindings is asked for 10
        // slots. The first id comes from the imported R class and the rest are literal resource
        // values.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(2131296875, 2);
        sViewsWithIds.put(2131298358, 3);
        sViewsWithIds.put(2131297739, 4);
        sViewsWithIds.put(2131298348, 5);
        sViewsWithIds.put(2131298347, 6);
        sViewsWithIds.put(2131298548, 7);
        sViewsWithIds.put(2131298086, 8);
        sViewsWithIds.put(2131297799, 9);
    }
    private final LinearLayout mRootLayout;

    public UpdateDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private UpdateDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent constructor, not slot order: slot 2 goes first as a TextView,
        // slot 1 second as an ImageView, and the progress bar from slot 7 last. If the view at one
        // of these ids has a different type, the cast throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (com.xuexiang.xupdate.widget.NumberProgressBar) bindings[7]
            );
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules its first rebind.
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because there are no observed fields.
        return false;
    }
}
