/*
 * Gives the called-history screen a handle on its house-info widget through the data binding
 * library. mapBindings walks the tree and puts the view with id hiView in slot 1 of a two-slot
 * array, and the private constructor casts it into the field. No variables are declared, so the
 * rebinding hooks do nothing.
 */
package com.belmemex.wnyg.databinding;

import android.util.SparseIntArray;
import android.view.View;
import com.belmemex.wnyg.main.service.feecollection.task.widget.FeeCollectionIncludeHouseInfoWidget;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belmemex.wnyg.R;

/** Binds activity_fee_collection_task_called_history: the views its screen uses, found by id. */
public class ActivityFeeCollectionTaskCalledHistoryBinding extends ViewDataBinding {

    private static final SparseIntArray IDS = new SparseIntArray();
    static {
        IDS.put(R.id.hiView, 1);
    }

    public final FeeCollectionIncludeHouseInfoWidget hiView;

    public ActivityFeeCollectionTaskCalledHistoryBinding(DataBindingComponent component, View root) {
        // Size 2 covers slots 0 and 1; if hiView is absent, the field is null.
        this(component, root, mapBindings(component, root, 2, null, IDS));
    }

    private ActivityFeeCollectionTaskCalledHistoryBinding(DataBindingComponent component, View root, Object[] b) {
        super(component, root, 0);
        hiView = (FeeCollectionIncludeHouseInfoWidget) b[1];
        setRootTag(root);
    }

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
