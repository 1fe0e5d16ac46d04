/*
 * Binds a ConstraintLayout-rooted layout that has no data variables, only eleven id-mapped views
 * handed to CheckableFormBinding. The public constructor has ViewDataBinding.mapBindings fill a
 * 12-slot array: slot 0 is the root and slots 1 to 11 come from sViewsWithIds. The private
 * constructor casts each slot for the superclass. invalidateAll sets the one dirty flag and
 * requests a rebind, and executeBindings just clears that flag without writing to any view.
 */
package com.belmemex.wnyg.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belmemex.wnyg.R;

public class FeeEditBinding extends CheckableFormBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id maps to a slot in the bindings array. Slot 0 is reserved for the root, so the
        // highest slot here, 11, makes the array size 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_btn_qa, 1);
        sViewsWithIds.put(R.id.imageViewOne, 2);
        sViewsWithIds.put(R.id.mTvTitle, 3);
        sViewsWithIds.put(R.id.tv_user_protocol, 4);
        sViewsWithIds.put(R.id.tv_privacy_policy, 5);
        sViewsWithIds.put(R.id.editTextTextPersonName, 6);
        sViewsWithIds.put(R.id.imageViewTwo, 7);
        sViewsWithIds.put(R.id.mLLPrivacy, 8);
        sViewsWithIds.put(R.id.mCbPrivacy, 9);
        sViewsWithIds.put(R.id.mTvLoginOneKey, 10);
        sViewsWithIds.put(R.id.mTvNext, 11);
    }
    // views
    @NonNull
    private final ConstraintLayout mRootLayout;

    public FeeEditBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 must stay one above the largest slot in sViewsWithIds; a new id with a higher slot
        // needs this count raised with it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FeeEditBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the CheckableFormBinding parameter order, not slot order: the EditText
        // from slot 6 comes first, and the TextView from slot 1 is ninth.
        super(bindingComponent, root, 0
            , (EditText) bindings[6]
            , (ImageView) bindings[2]
            , (ImageView) bindings[7]
            , (AppCompatCheckBox) bindings[9]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[3]
            , (TextView) bindings[11]
            , (TextView) bindings[10]
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            );
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-bits-set starting value with the single invalidateAll flag and
        // schedules the first rebind pass.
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
            // mDirtyFlags starts with every bit set, so this returns true from construction until
            // the first executeBindings. Afterwards only invalidateAll sets a bit again, and that
            // bit is 0x1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to the superclass is 0, so no observed field exists and a
        // field change never asks for a rebind.
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole binding pass, because this layout has no expressions
            // to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidateAll
    flag mapping end*/
}
