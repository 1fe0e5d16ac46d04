/*
 * Concrete item binding that turns a NameAndValueBean into view state. setNameValue stores the
 * bean and sets bit 0x2, invalidateAll sets 0x4, and a whole-object change of the nested status
 * binding sets 0x1. executeBindings takes and clears the flags, recomputes the check state and
 * name only when 0x2 or 0x4 is set, and always runs the nested binding afterward.
 */
package com.pelmeza.baseui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.pelmeza.baseui.BR;
import com.pelmeza.baseui.LayoutIds;
import com.pelmeza.basecore.entity.NameAndValueBean;

public class NameValueItemBindingImpl extends NameValueItemBinding {

    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Five slots: the root in 0, the TableRow in 1, the name text in 2, the check icon in 3,
        // and the nested status binding in 4, hosted by slot 1. With no id table, every view here
        // is found by its tag.
        includes = new IncludedLayouts(5);
        includes.setIncludes(1, new String[]{"include_project_status"},
                new int[]{4},
                new int[]{LayoutIds.includeProjectStatus});
        viewsWithIds = null;
    }

    /**
     * Bit 0x1 means the status include changed, 0x2 means a bean was set and 0x4 means a full
     * invalidate. The value -1 keeps all bits set until the constructor's invalidateAll runs.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final LinearLayout statusLayout;
    @NonNull
    private final TableRow statusRow;

    public NameValueItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private NameValueItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.pelmeza.baseui.binding.AbstractThreeTextBinding) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        setContainedBinding(statusInclude);
        this.checkIcon.setTag(null);
        this.nameText.setTag(null);
        this.statusLayout = (android.widget.LinearLayout) bindings[0];
        this.statusLayout.setTag(null);
        this.statusRow = (android.widget.TableRow) bindings[1];
        this.statusRow.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        // invalidate all pending bindings
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        statusInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs. 0x4 alone still triggers the full recompute because it
            // lies inside mask 0x6.
            dirtyFlags = 0x4L;
        }
        statusInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (statusInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStatusInclude((com.pelmeza.baseui.binding.AbstractThreeTextBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStatusInclude(com.pelmeza.baseui.binding.AbstractThreeTextBinding StatusInclude, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setNameValue(@Nullable NameAndValueBean NameValue) {
        this.mNameValue = NameValue;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        // notifyPropertyChanged reports the nameValue change to observers of this binding, and
        // requestRebind schedules executeBindings.
        notifyPropertyChanged(BR.nameValue);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        boolean nameValueCheckState = false;
        boolean nameValueCheckStateNot = false;
        java.lang.String nameValueShowName = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.pelmeza.basecore.entity.NameAndValueBean nameValue = mNameValue;
        // Mask 0x6 covers a new bean (0x2) and a full invalidate (0x4). A change of only the
        // status include gives 0x1 & 0x6 = 0, so this block is skipped.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null bean the defaults stand: checkState is false, so checkStateNot is
                // true, and showName stays null.
                if (nameValue != null) {
                    // read nameValue.checkState
                    nameValueCheckState = nameValue.getCheckState();
                    // read nameValue.showName()
                    nameValueShowName = nameValue.showName();
                }
                // read !nameValue.checkState
                nameValueCheckStateNot = !nameValueCheckState;
        }
        // For example, a bean with checkState true makes setVisible receive false for checkIcon,
        // sets its showName() as the text, and passes true to setSelectedState on the root layout.
        if ((dirtyFlags & 0x6L) != 0) {
            app.ui.helper.ViewUtilsKt.setVisible(this.checkIcon, nameValueCheckStateNot);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, nameValueShowName);
            app.ui.helper.ViewUtilsKt.setSelectedState(this.statusLayout, nameValueCheckState);
        }
        // This call sits outside the mask, so the nested status binding is executed on every pass,
        // whichever bit was set.
        ViewDataBinding.executeBindingsOn(statusInclude);
    }
}
