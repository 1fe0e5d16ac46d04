/*
 * Binds a login form with no data variables of its own. The ConstraintLayout root holds ten
 * identified views and an included title-bar layout that has its own ToolbarBinding. Most of the
 * work keeps that included binding in step with this one. Invalidation, pending checks, the
 * lifecycle owner and binding passes are each forwarded to titleBar after this binding handles its
 * own dirty flag.
 */
package com.belmemex.wnyg.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.pelmeza.baseui.binding.ToolbarBinding;
import com.belmemex.wnyg.R;

public class LoginFormBindingImpl extends FeeInputBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // include titleBar
    @Nullable
    private final ToolbarBinding titleBar;

    private long mDirtyFlags = -1;

    static {
        // Twelve slots: the root is 0, the included title bar is 1 and the ten identified views
        // are 2 to 11. The include is declared under the root, index 0, and its binding lands in
        // slot 1.
        sIncludes = new IncludedLayouts(12);
        sIncludes.setIncludes(
                0
                , new String[]{"include_login_titlebar"}
                , new int[]{1}
                , new int[]{R.layout.include_login_titlebar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.accountEditText, 2);
        sViewsWithIds.put(R.id.qqLoginButton, 3);
        sViewsWithIds.put(R.id.textView9, 4);
        sViewsWithIds.put(R.id.autoCheckBox, 5);
        sViewsWithIds.put(R.id.txtProtocols, 6);
        sViewsWithIds.put(R.id.autoLoginButton, 7);
        sViewsWithIds.put(R.id.facebookLoginButton, 8);
        sViewsWithIds.put(R.id.wechatLoginButton, 9);
        sViewsWithIds.put(R.id.weiboLoginButton, 10);
        sViewsWithIds.put(R.id.yuedongLoginButton, 11);
    }


    public LoginFormBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LoginFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass constructor's parameter order, which differs from slot
        // order, so a layout change must keep both the id map and this list in agreement.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.titleBar = (com.pelmeza.baseui.binding.ToolbarBinding) bindings[1];
        // Registers the included binding as a child, so changes inside it can trigger a rebind of
        // this form.
        setContainedBinding(this.titleBar);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Invalidates the child as well, so a full rebind of the form also rebinds the title bar.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work when only the title bar is dirty, even if this binding's own flag
        // is already clear.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the same owner to the title bar so both bindings observe with one lifecycle.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // After clearing its own flag, this binding has no views to update, so the pass consists
        // of running the child's pending bindings.
        ViewDataBinding.executeBindingsOn(titleBar);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
