/*
 * Binds a work-order application layout that has two setting rows to the eight view fields of
 * BaseWorkOrderApplyBinding. The static table assigns slots 1 to 8, and the root LinearLayout
 * fills slot 0. The private constructor casts each slot to its widget type and passes it to the
 * base. With no variables or observed fields, a binding pass only resets the dirty flag, and
 * hasPendingBindings reports whether that flag is set.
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

import com.taltatix.baseui.widget.SettingRelativeLayout;
import com.taltatix.baseui.widget.WorkOrderApplyInputWidget;
import com.taltatix.baseui.widget.WorkOrderPicChooseWidget;
import com.taltatix.ticket.TicketResourceIds;

public class WorkOrderApplyAltBindingImpl extends BaseWorkOrderApplyBinding {


    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mRootLayout;

    static {
        sIncludes = null;
        // The settings rows take slots 1 and 2 and the form views take 3 to 8. The constructor
        // casts must use these same numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(TicketResourceIds.settingItemOne, 1);
        sViewsWithIds.put(TicketResourceIds.settingItemTwo, 2);
        sViewsWithIds.put(TicketResourceIds.titleText, 3);
        sViewsWithIds.put(TicketResourceIds.applyInput, 4);
        sViewsWithIds.put(TicketResourceIds.picChoose, 5);
        sViewsWithIds.put(TicketResourceIds.divider, 6);
        sViewsWithIds.put(TicketResourceIds.hintText, 7);
        sViewsWithIds.put(TicketResourceIds.iconImage, 8);
    }

    public WorkOrderApplyAltBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Nine slots cover the root at 0 and the highest mapped index, 8.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view,
                9, sIncludes, sViewsWithIds));
    }

    private WorkOrderApplyAltBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // Arguments follow the base parameter order (divider, title, icon, hint, input, chooser,
        // first row, second row), so the slots go 6, 3, 8, 7, 4, 5, 1, 2.
        super(bindingComponent, root, 0,
                (View) bindings[6],
                (TextView) bindings[3],
                (ImageView) bindings[8],
                (TextView) bindings[7],
                (WorkOrderApplyInputWidget) bindings[4],
                (WorkOrderPicChooseWidget) bindings[5],
                (SettingRelativeLayout) bindings[1],
                (SettingRelativeLayout) bindings[2]);
        this.mRootLayout = ((LinearLayout) bindings[0]);//root
        // Clears the root's marker tag, then registers this binding on the root view.
        this.mRootLayout.setTag(null);
        this.setRootTag(root);
        // Runs last so the scheduled pass sees a fully built object.
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The layout has no expressions, so clearing the flag under the lock is the whole
            // pass.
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
            // Replaces the -1 start value with one bit. hasPendingBindings stays true until
            // executeBindings resets it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so outside changes never mark this binding dirty.
        return false;
    }

}
