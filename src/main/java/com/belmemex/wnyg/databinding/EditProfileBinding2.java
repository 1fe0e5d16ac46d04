/*
 * Binds a form of four EditTexts, an ImageView and a TextView, and keeps an included
 * ToolbarBinding in step with it. mapBindings fills eight slots: slot 0 is the root, slot 1 is the
 * included toolbar, and slots 2 to 7 are views found by id. invalidateAll, hasPendingBindings,
 * executeBindings and setLifecycleOwner each do their own work and then pass the same call on to
 * actionWidget, so the toolbar is invalidated, checked, rebound and given a lifecycle together
 * with the form.
 */
package com.belmemex.wnyg.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class EditProfileBinding2 extends AbstractEditFormBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Declares that the root, index 0, includes one layout whose binding goes into slot 1. The
        // 8 matches the slot count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0
            , new String[]{"include_login_titlebar"},
            new int[]{1},
            new int[]{2131493167});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296660, 2);
        sViewsWithIds.put(2131296659, 3);
        sViewsWithIds.put(2131298871, 4);
        sViewsWithIds.put(2131297329, 5);
        sViewsWithIds.put(2131297330, 6);
        sViewsWithIds.put(2131298526, 7);
    }
    // views
    private final ConstraintLayout rootLayout;
    // determine update view
    private long mDirtyFlags = -1L;

    public EditProfileBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private EditProfileBinding2(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // One local field is reserved, and onFieldChange routes local field 0 to onToolbarChange.
        super(bindingComponent, root, 1
            , (EditText) bindings[3]
            , (EditText) bindings[2]
            , (EditText) bindings[5]
            , (EditText) bindings[6]
            , (ImageView) bindings[7]
            , (TextView) bindings[4]
            , (com.pelmeza.baseui.binding.ToolbarBinding) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Makes actionWidget a child of this binding, so its rebinds are driven from this
        // binding's pass.
        setContainedBinding(this.actionWidget);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        this.actionWidget.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.actionWidget.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onToolbarChange((com.pelmeza.baseui.binding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * A change with field id 0 sets bit 0x1 and returns true, which tells the framework a rebind
     * is needed. Any other field id is ignored.
     */
    private boolean onToolbarChange(com.pelmeza.baseui.binding.ToolbarBinding Toolbar, int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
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
        // The flags are not inspected here; each pass simply rebinds the included toolbar.
        ViewDataBinding.executeBindingsOn(
            this.actionWidget);
    }
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.actionWidget.setLifecycleOwner(lifecycleOwner);
    }
}
