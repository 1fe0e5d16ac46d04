/*
 * Binds the equipment chooser screen, which has no variables. The public constructor collects the
 * tagged views into an array. The private constructor casts each slot to its field, clears the
 * lookup tags and registers the binding on the root. The binding hooks do nothing.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** Binds engineer_manage_plan_choose_equipment (views tagged binding_1.. in field order); no variables. */
public class EngineerManagePlanChooseEquipmentBinding extends ViewDataBinding {
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final EditText searchView;
    @NonNull
    public final View mClSearchHistory;
    @NonNull
    public final View mClSearchResult;
    @NonNull
    public final TextView tvSelected;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;

    public EngineerManagePlanChooseEquipmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has eight slots: slots 1 to 7 match the tags binding_1 to binding_7, and slot
        // 0 is not read into a field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, null));
    }

    private EngineerManagePlanChooseEquipmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        toolbar = (Toolbar) bindings[1];
        searchView = (EditText) bindings[2];
        mClSearchHistory = (View) bindings[3];
        mClSearchResult = (View) bindings[4];
        tvSelected = (TextView) bindings[5];
        refreshLayout = (SmartRefreshLayout) bindings[6];
        recyclerView = (RecyclerView) bindings[7];
        // Clears the tag of each view in the array, slot 0 included, so the lookup tags no longer
        // occupy those views' tags.
        for (Object view : bindings) ((View) view).setTag(null);
        // setRootTag stores the binding on the root so DataBindingUtil.getBinding(root) can return
        // it.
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
