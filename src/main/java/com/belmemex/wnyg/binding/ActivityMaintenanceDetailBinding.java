/*
 * ViewDataBinding subclass that fills its fields with findViewById on the root, including two
 * picture-choosing widgets and an input widget, and wraps the included task-info view in its own
 * nested binding. It has no variables or observed fields, so every lifecycle override is empty or
 * returns false, and the binding never reports pending work.
 */
package com.belmemex.wnyg.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belmemex.wnyg.R;
import com.taltatix.baseui.widget.CommTitleLayout;
import com.taltatix.baseui.widget.WorkOrderApplyInputWidget;
import com.taltatix.baseui.widget.WorkOrderPicChooseWidget;

/** Binds activity_maintenance_detail (a maintenance task's record of one equipment) by view id; no variables. */
public class ActivityMaintenanceDetailBinding extends ViewDataBinding {
    @NonNull public final CommTitleLayout mTitleLayout;
    @NonNull public final LayoutEngineerTaskInfoBinding mInfo;
    @NonNull public final RecyclerView mRvTaskStandard;
    @NonNull public final WorkOrderPicChooseWidget mWidgetBeforeMaintenancePic;
    @NonNull public final WorkOrderPicChooseWidget mWidgetAfterMaintenancePic;
    @NonNull public final WorkOrderApplyInputWidget mEditInputLayout;
    /**
     * Typed as View, so only View members are reachable without a cast.
     */
    @NonNull public final View mLLDoc;

    public ActivityMaintenanceDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observed fields; onFieldChange accordingly returns false.
        super(bindingComponent, root, 0);
        mTitleLayout = root.findViewById(R.id.mTitleLayout);
        // The nested binding takes the view found under mInfo as its root and shares this
        // binding's component.
        mInfo = new LayoutEngineerTaskInfoBinding(bindingComponent, root.findViewById(R.id.mInfo));
        mRvTaskStandard = root.findViewById(R.id.mRvTaskStandard);
        mWidgetBeforeMaintenancePic = root.findViewById(R.id.mWidgetBeforeMaintenancePic);
        mWidgetAfterMaintenancePic = root.findViewById(R.id.mWidgetAfterMaintenancePic);
        mEditInputLayout = root.findViewById(R.id.mEditInputLayout);
        mLLDoc = root.findViewById(R.id.mLLDoc);
    }

    /**
     * No requestRebind call, so invalidating queues nothing.
     */
    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
