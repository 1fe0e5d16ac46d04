/*
 * Binds the equipment list screen's title and tag flow, which have no variables. The public
 * constructor maps the tagged views into a three-slot array. The private constructor casts slots 1
 * and 2, clears the tags of the root and both views, and registers the binding.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.taltatix.baseui.widget.CommTitleLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

/** Binds ac_engineering_equipment_list: the title (binding_1) and the equipment tags (binding_2); no variables. */
public class EquipmentListBinding extends ViewDataBinding {
    @NonNull
    public final CommTitleLayout mToolbar;
    @NonNull
    public final TagFlowLayout flowEquipment;

    public EquipmentListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private EquipmentListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        mToolbar = (CommTitleLayout) bindings[1];
        flowEquipment = (TagFlowLayout) bindings[2];
        ((View) bindings[0]).setTag(null);
        mToolbar.setTag(null);
        flowEquipment.setTag(null);
        // Registers this binding on the root so DataBindingUtil.getBinding(root) can find it.
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false: with no variables there is never anything to rebind.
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
