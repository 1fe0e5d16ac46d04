/*
 * Holds the company choice panel's views, each found by id from the root at construction. It
 * tracks no variables, and its binding hooks do nothing.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belmemex.wnyg.R;

/** Binding of label_info (repair.project.CompanyChooseFragment): the company row and its name, reset and confirm. */
public class CompanyChooseBinding extends ViewDataBinding {
    public final TextView subtitleText;
    public final TextView resetTv;
    public final View mClProject;
    public final TextView confirmTv;

    public CompanyChooseBinding(DataBindingComponent bindingComponent, View root) {
        // The count is zero because no fields are observed. findViewById returns null for an id
        // that is not in the inflated tree, which leaves that field null.
        super(bindingComponent, root, 0);
        subtitleText = root.findViewById(R.id.subtitleText);
        resetTv = root.findViewById(R.id.resetTv);
        mClProject = root.findViewById(R.id.mClProject);
        confirmTv = root.findViewById(R.id.confirmTv);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, because there is never anything to rebind.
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
