/*
 * ViewDataBinding subclass that fills its four view fields with findViewById on the root, rather
 * than a mapped slot array, and tracks no dirty state. Because nothing is bound, the lifecycle
 * overrides are empty or return false, so it never reports pending bindings.
 */
package com.belmemex.wnyg.binding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.belmemex.wnyg.R;
import com.taltatix.baseui.widget.CommTitleLayout;

/** Binds activity_edit_inspection_task_detail (an inspection task's record of one equipment) by view id; no variables. */
public class ActivityEditInspectionTaskDetailBinding extends ViewDataBinding {
    @NonNull public final CommTitleLayout titleBar;
    @NonNull public final RecyclerView rvEngineManageInspection;
    @NonNull public final ImageView mIvToTop;
    /**
     * Typed as View, so only View members are reachable without a cast.
     */
    @NonNull public final View mLLOperator;

    public ActivityEditInspectionTaskDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observed fields, consistent with onFieldChange returning false.
        super(bindingComponent, root, 0);
        titleBar = root.findViewById(R.id.titleBar);
        rvEngineManageInspection = root.findViewById(R.id.rvEngineManageInspection);
        mIvToTop = root.findViewById(R.id.mIvToTop);
        mLLOperator = root.findViewById(R.id.mLLOperator);
    }

    /**
     * Empty, with no requestRebind call, so invalidating queues no rebind.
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
