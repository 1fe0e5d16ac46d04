/*
 * Binds a LinearLayout root holding four setting rows and no data variables. The public
 * constructor has mapBindings fill a five-slot array. The private constructor passes the rows to
 * SettingsBinding4 in slot order 1 to 4 and calls invalidateAll. The later binding pass only
 * clears the dirty flag that hasPendingBindings checks.
 */
package com.belmemex.wnyg.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.belmemex.wnyg.R;

public class SettingsBindingImpl extends SettingsBinding4 {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The rows take slots 1 to 4 because slot 0 is the root, and they are passed below in that
        // same order.
        sViewsWithIds.put(R.id.itemOne, 1);
        sViewsWithIds.put(R.id.itemTwo, 2);
        sViewsWithIds.put(R.id.itemThree, 3);
        sViewsWithIds.put(R.id.itemFour, 4);
    }


    public SettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.taltatix.baseui.widget.SettingRelativeLayout) bindings[1]
            , (com.taltatix.baseui.widget.SettingRelativeLayout) bindings[2]
            , (com.taltatix.baseui.widget.SettingRelativeLayout) bindings[3]
            , (com.taltatix.baseui.widget.SettingRelativeLayout) bindings[4]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings read on the root; setRootTag then stores this binding on
        // the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
