/*
 * Binds a login header layout whose content slot holds an included title bar layout with its own
 * ToolbarBinding. mapBindings fills four slots: the root in 0, the content LinearLayout in 1, the
 * nested binding in 2 and the tvHeaderTitle view in 3. This binding has no expressions of its own.
 * Its lifecycle-owner, execute, pending and invalidate calls each also forward to titleBar, which
 * keeps the two bindings in step.
 */
package com.belmemex.attendance.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.pelmeza.baseui.LayoutIds;
import com.pelmeza.baseui.binding.ToolbarBinding;
import com.belmemex.attendance.AttendanceIds;

public class HeaderLoginBinding extends TitleBarContentBinding {
    /**
     * Sized to the four slots that mapBindings fills.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ToolbarBinding titleBar;
    private long mDirtyFlags = -1L;

    static {
        // Index 1 is the slot of the parent view that holds the include. The included binding is
        // stored in slot 2 and inflated from LayoutIds.includeLoginTitlebar.
        sIncludes.setIncludes(1, new String[]{"include_login_titlebar"}, new int[]{2}, new int[]{LayoutIds.includeLoginTitlebar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(AttendanceIds.tvHeaderTitle, 3);
    }

    public HeaderLoginBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The nested binding needs the same owner for any observers it registers.
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // Runs the title bar's pending work inside this pass, since the parent has no expressions
        // of its own.
        ViewDataBinding.executeBindingsOn(this.titleBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the title bar also counts as pending here.
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Invalidating the child as well ensures the nested layout is refreshed on the next pass.
        this.titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private HeaderLoginBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The tvHeaderTitle view from slot 3 becomes the base field tvTitle.
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (TextView) bindings[3]);
        this.llContent.setTag((Object) null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.titleBar = (ToolbarBinding) bindings[2];
        // Registers the child so that its rebind requests go through this binding.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }
}
