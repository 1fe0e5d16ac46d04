/*
 * Binds one list item's five TextViews by mapping a static id table through mapBindings and
 * casting the resulting slots into final fields. Fields are filled by slot number, not by id name,
 * and there are no variables, so all data-binding hooks are empty.
 */
package com.belmemex.wnyg.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belmemex.wnyg.R;

/** Binds item_owner_certification: the views OwnerCertificationAdapter fills, found by id. */
public class OwnerCertificationItemBinding extends ViewDataBinding {

    /**
     * Assigns slots 1 to 5; the id tvCallPhone goes to slot 4, which the constructor stores in
     * text9.
     */
    private static final SparseIntArray IDS = new SparseIntArray();
    static {
        IDS.put(R.id.mTvOwnerType, 1);
        IDS.put(R.id.text7, 2);
        IDS.put(R.id.text8, 3);
        IDS.put(R.id.tvCallPhone, 4);
        IDS.put(R.id.text6, 5);
    }

    public final TextView mTvOwnerType;
    public final TextView text7;
    public final TextView text8;
    public final TextView text9;
    public final TextView text6;

    public OwnerCertificationItemBinding(DataBindingComponent component, View root) {
        // 6 covers slots 0 through 5.
        this(component, root, mapBindings(component, root, 6, null, IDS));
    }

    private OwnerCertificationItemBinding(DataBindingComponent component, View root, Object[] b) {
        super(component, root, 0);
        mTvOwnerType = (TextView) b[1];
        text7 = (TextView) b[2];
        text8 = (TextView) b[3];
        text9 = (TextView) b[4];
        text6 = (TextView) b[5];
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
