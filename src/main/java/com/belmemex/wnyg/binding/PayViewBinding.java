/*
 * Gives the charging screens' bindings one home for the ViewDataBinding hooks: zero observed
 * fields, no pending bindings and nothing to execute. A subclass only adds final view fields found
 * in its constructor.
 */
package com.belmemex.wnyg.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Base of the charging screens' bindings: views only, no bound variables. */
public abstract class PayViewBinding extends ViewDataBinding {

    protected PayViewBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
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
