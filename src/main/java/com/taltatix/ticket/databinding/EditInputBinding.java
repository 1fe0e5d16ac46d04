package com.taltatix.ticket.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.taltatix.ticket.R;

/** Binding of layout ticket_work_order_inflate_adjust_weight_layout: its views by id; it binds no variables. */
public class EditInputBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.mTvTitle, 1);
        sViewsWithIds.put(R.id.mEtPhone, 2);
        sViewsWithIds.put(R.id.mTvCancel, 3);
        sViewsWithIds.put(R.id.mTvConfirm, 4);
    }

    public final android.widget.TextView mTvTitle;
    public final android.widget.EditText mEtPhone;
    public final android.widget.TextView mTvCancel;
    public final android.widget.TextView mTvConfirm;

    public EditInputBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private EditInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mTvTitle = (android.widget.TextView) bindings[1];
        this.mEtPhone = (android.widget.EditText) bindings[2];
        this.mTvCancel = (android.widget.TextView) bindings[3];
        this.mTvConfirm = (android.widget.TextView) bindings[4];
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
    protected void executeBindings() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
