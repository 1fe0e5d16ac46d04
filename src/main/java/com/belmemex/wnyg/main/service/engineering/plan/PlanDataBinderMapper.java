/*
 * Maps the three engineering plan screens' layout ids to their binding classes for Android data
 * binding. Only inflation of a single root view is handled. The multi-view overload returns null
 * and the tag lookup returns 0, so neither yields a binding from this mapper.
 */
package com.belmemex.wnyg.main.service.engineering.plan;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belmemex.wnyg.R;
import com.belmemex.wnyg.binding.ActivityAddEngineerManagePlanBinding;
import com.belmemex.wnyg.binding.ActivityEngineerManagePlanDetailBinding;
import com.belmemex.wnyg.binding.ActivityEngineerManagePlanListBinding;

/** Binds the engineering plan screens' layouts to their bindings. */
public class PlanDataBinderMapper extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Layout ids are compared one at a time, and any id other than these three falls through
        // to null.
        if (layoutId == R.layout.activity_engineer_manage_plan_list) return new ActivityEngineerManagePlanListBinding(view);
        if (layoutId == R.layout.activity_engineer_manage_plan_detail) return new ActivityEngineerManagePlanDetailBinding(view);
        if (layoutId == R.layout.activity_add_engineer_manage_plan) return new ActivityAddEngineerManagePlanBinding(view);
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }
}
