/*
 * Binds a settings layout of five SettingRelativeLayout rows with no variables and no dynamic
 * values. Ids map the rows to slots 1 to 5, and the constructor passes them to SettingsBinding5 in
 * that class's parameter order. It then clears the root LinearLayout's tag and requests a pass,
 * and executeBindings just clears the dirty flags.
 */
package com.belmemex.wnyg.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belmemex.wnyg.R;

public class SettingsBinding6 extends SettingsBinding5 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.srl_about_version, 1);
        sViewsWithIds.put(R.id.srl_logout, 2);
        sViewsWithIds.put(R.id.srl_app_use_desc, 3);
        sViewsWithIds.put(R.id.srl_cancellation_of_account, 4);
        sViewsWithIds.put(R.id.srl_personal_privacy, 5);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SettingsBinding6(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // A length of 6 covers slots 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SettingsBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.taltatix.baseui.widget.SettingRelativeLayout) bindings[3]
            , (com.taltatix.baseui.widget.SettingRelativeLayout) bindings[5]
            , (com.taltatix.baseui.widget.SettingRelativeLayout) bindings[1]
            , (com.taltatix.baseui.widget.SettingRelativeLayout) bindings[4]
            , (com.taltatix.baseui.widget.SettingRelativeLayout) bindings[2]
            );
        // This class keeps the root itself, because the superclass receives only the rows.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This one bit keeps hasPendingBindings true until executeBindings runs.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so the pass only clears the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
