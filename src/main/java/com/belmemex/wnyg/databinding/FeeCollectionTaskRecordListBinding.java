/*
 * Binds one house-info widget of a record list layout through mapBindings, using a two-slot array
 * in which slot 1 holds the widget mapped by IDS. The remaining overrides are empty or return
 * false because the binding has no variables or observed fields.
 */
package com.belmemex.wnyg.databinding;

import android.util.SparseIntArray;
import android.view.View;
import com.belmemex.wnyg.main.service.feecollection.task.widget.FeeCollectionIncludeHouseInfoWidget;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belmemex.wnyg.R;

/** Binds fee_collection_task_record_list: the views its screen uses, found by id. */
public class FeeCollectionTaskRecordListBinding extends ViewDataBinding {

    private static final SparseIntArray IDS = new SparseIntArray();
    static {
        IDS.put(R.id.info, 1);
    }

    public final FeeCollectionIncludeHouseInfoWidget info;

    public FeeCollectionTaskRecordListBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 2, null, IDS));
    }

    private FeeCollectionTaskRecordListBinding(DataBindingComponent component, View root, Object[] b) {
        super(component, root, 0);
        // If the layout lacks the info id, slot 1 stays null and so does info; a view of another
        // type under that id fails this cast.
        info = (FeeCollectionIncludeHouseInfoWidget) b[1];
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
